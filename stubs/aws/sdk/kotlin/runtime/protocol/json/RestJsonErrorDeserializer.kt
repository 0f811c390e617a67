// Stand-in for the runtime package aws.sdk.kotlin.runtime.protocol.json: only what this library calls.
package aws.sdk.kotlin.runtime.protocol.json

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object RestJsonErrorDeserializer {
    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body = if (payload == null || payload.isEmpty()) JsonObject() else JsonParser.parseString(payload.decodeToString()).asJsonObject
        fun member(name: String) = body.get(name)?.takeIf { it.isJsonPrimitive }?.asString
        val code = headers["X-Amzn-ErrorType"] ?: member("code") ?: member("__type")
        return ErrorDetails(
            code?.substringBefore(':')?.substringAfterLast('#'),
            member("message") ?: member("Message"),
            headers["X-Amzn-RequestId"],
        )
    }
}
