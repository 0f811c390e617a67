// Stand-in for the runtime package aws.smithy.kotlin.runtime.http: only what this library calls.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

abstract class HttpBody {
    object Empty : HttpBody()

    open class Bytes(val bytes: ByteArray) : HttpBody()
}

/**
 * Any body other than Bytes reads as null here, whereas the runtime reads streaming bodies fully.
 */
suspend fun HttpBody.readAll(): ByteArray? = (this as? HttpBody.Bytes)?.bytes

enum class HttpMethod { POST }

class HttpStatusCode(val value: Int, val description: String)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

class Headers {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    operator fun get(name: String): String? = values[name]

    operator fun set(name: String, value: String) {
        values[name] = value
    }

    fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }
}
