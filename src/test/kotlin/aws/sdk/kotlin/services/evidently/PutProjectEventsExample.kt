/*
 * Runs a PutProjectEvents round trip by hand and prints each stage. A two-event request is
 * serialized, and its method, path, content type and body are printed. One deserializer then reads
 * a success body and a 404 error response. Nothing is asserted; the output is only for reading.
 */
package aws.sdk.kotlin.services.evidently

import aws.sdk.kotlin.services.evidently.model.Event
import aws.sdk.kotlin.services.evidently.model.EventType
import aws.sdk.kotlin.services.evidently.model.EvidentlyException
import aws.sdk.kotlin.services.evidently.model.PutProjectEventsRequest
import aws.sdk.kotlin.services.evidently.transform.PutProjectEventsOperationDeserializer
import aws.sdk.kotlin.services.evidently.transform.PutProjectEventsOperationSerializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking

fun main() = runBlocking<Unit> {
    val context = ExecutionContext()
    val request = PutProjectEventsRequest {
        // The slash in the project name ends up percent-encoded in the request path, because the
        // path label is encoded as a whole.
        project = "shop/checkout"
        events = listOf(
            Event {
                // data is a JSON document carried as a string value, so it is sent escaped inside
                // the body.
                data = """{"clicks":3}"""
                timestamp = Instant.fromEpochSeconds("1700000000")
                type = EventType.AwsEvidentlyCustom
            },
            Event {
                data = """{"feature":"color"}"""
                timestamp = Instant.fromEpochSeconds("1700000001.5")
                type = EventType.AwsEvidentlyEvaluation
            },
        )
    }
    val httpRequest = PutProjectEventsOperationSerializer().serialize(context, request)
    println("${httpRequest.method} ${httpRequest.url.path}")
    println("Content-Type: ${httpRequest.headers["Content-Type"]}")
    println(httpRequest.body.readAll()?.decodeToString())

    val deserializer = PutProjectEventsOperationDeserializer()
    // One of the two event results carries an error code, which matches the failedEventCount of 1.
    val results = """{"eventResults":[{"eventId":"ev-1"},{"eventId":"ev-2","errorCode":"InvalidData","errorMessage":"bad data"}],"failedEventCount":1}"""
    val ok = HttpResponse(HttpStatusCode(200, "OK"), Headers(), ByteArrayContent(results.toByteArray()))
    println(deserializer.deserialize(context, ok))

    val notFound = """{"message":"Project shop/checkout does not exist","resourceId":"shop/checkout","resourceType":"project"}"""
    // The exception type is chosen from this header, not from the 404 status.
    val headers = Headers().apply { this["X-Amzn-ErrorType"] = "ResourceNotFoundException" }
    try {
        deserializer.deserialize(context, HttpResponse(HttpStatusCode(404, "Not Found"), headers, ByteArrayContent(notFound.toByteArray())))
    } catch (e: EvidentlyException) {
        println("${e::class.simpleName}: ${e.message}")
    }
}
