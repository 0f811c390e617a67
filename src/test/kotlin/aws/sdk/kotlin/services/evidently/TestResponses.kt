/*
 * Builds canned HTTP responses for the deserializer tests, with the given status and an empty
 * description, the given headers in order, and the body as bytes.
 */
package aws.sdk.kotlin.services.evidently

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

fun response(status: Int, body: String, vararg headers: Pair<String, String>) = HttpResponse(
    HttpStatusCode(status, ""),
    Headers().apply { for ((name, value) in headers) this[name] = value },
    ByteArrayContent(body.toByteArray()),
)
