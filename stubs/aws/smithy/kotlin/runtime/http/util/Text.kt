// Stand-in for the runtime package aws.smithy.kotlin.runtime.http.util: only what this library calls.
package aws.smithy.kotlin.runtime.http.util

private const val UNRESERVED = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"

fun String.encodeLabel(): String = toByteArray().joinToString("") { byte ->
    val c = (byte.toInt() and 0xff).toChar()
    if (c in UNRESERVED) c.toString() else "%%%02X".format(byte.toInt() and 0xff)
}
