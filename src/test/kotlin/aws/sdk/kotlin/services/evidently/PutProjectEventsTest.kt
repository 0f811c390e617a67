/*
 * Checks PutProjectEvents at the serde layer: the serialized request's method, encoded path,
 * header and body, and a success body with null and unknown entries. It also checks how error
 * responses map to exception classes, with the code coming from a header, from __type, from code,
 * or from nowhere at all.
 */
package aws.sdk.kotlin.services.evidently

import aws.sdk.kotlin.services.evidently.model.Event
import aws.sdk.kotlin.services.evidently.model.EventType
import aws.sdk.kotlin.services.evidently.model.EvidentlyException
import aws.sdk.kotlin.services.evidently.model.PutProjectEventsRequest
import aws.sdk.kotlin.services.evidently.model.ResourceNotFoundException
import aws.sdk.kotlin.services.evidently.model.ThrottlingException
import aws.sdk.kotlin.services.evidently.transform.PutProjectEventsOperationDeserializer
import aws.sdk.kotlin.services.evidently.transform.PutProjectEventsOperationSerializer
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs

class PutProjectEventsTest {
    @Test
    fun requestHasEncodedPathJsonHeaderAndEvents() = runBlocking<Unit> {
        val request = PutProjectEventsRequest {
            // The label is encoded as a whole, so both the slash and the space are escaped: a/b c
            // becomes a%2Fb%20c.
            project = "a/b c"
            events = listOf(
                Event { data = "{}"; timestamp = Instant.fromEpochSeconds("1.7E9"); type = EventType.AwsEvidentlyCustom },
                Event { timestamp = Instant.fromEpochSeconds("1700000001.25"); type = EventType.AwsEvidentlyEvaluation },
            )
        }
        val http = PutProjectEventsOperationSerializer().serialize(ExecutionContext(), request)
        assertEquals(HttpMethod.POST, http.method)
        assertEquals("/events/projects/a%2Fb%20c", http.url.path)
        // The header is looked up in lower case, which works because Headers matches names
        // case-insensitively.
        assertEquals("application/json", http.headers["content-type"])
        // 1.7E9 is written as the plain integer 1700000000. The second event has no data set, so
        // it has no data key at all.
        assertEquals(
            """{"events":[{"data":"{}","timestamp":1700000000,"type":"aws.evidently.custom"},""" +
                """{"timestamp":1700000001.25,"type":"aws.evidently.evaluation"}]}""",
            http.body.readAll()?.decodeToString(),
        )
    }

    @Test
    fun successResponseDropsNullEntriesAndReadsCount() = runBlocking<Unit> {
        // The null entry is dropped and the unknown other member is skipped, so two results
        // remain.
        val body = """{"eventResults":[{"eventId":"e1","other":[1]},null,{"eventId":"e2","errorCode":"Bad","errorMessage":"no"}],"failedEventCount":1}"""
        val result = PutProjectEventsOperationDeserializer().deserialize(ExecutionContext(), response(200, body))
        assertEquals(listOf("e1", "e2"), result.eventResults?.map { it.eventId })
        assertEquals("Bad" to "no", result.eventResults!![1].let { it.errorCode to it.errorMessage })
        assertEquals(1, result.failedEventCount)
    }

    @Test
    fun errorResponsesThrowByErrorCode() = runBlocking<Unit> {
        // Every failure uses status 400, so the exception class depends only on the error code in
        // the header or body.
        suspend fun failure(body: String, vararg headers: Pair<String, String>) = assertFailsWith<EvidentlyException> {
            PutProjectEventsOperationDeserializer().deserialize(ExecutionContext(), response(400, body, *headers))
        }

        val throttled = failure("""{"message":"slow down"}""", "X-Amzn-ErrorType" to "ThrottlingException", "X-Amzn-RequestId" to "req-1")
        assertIs<ThrottlingException>(throttled)
        assertEquals("slow down", throttled.message)
        val metadata = throttled.sdkErrorMetadata.attributes
        assertEquals(ServiceException.ErrorType.Client, metadata[ServiceErrorMetadata.ErrorType])
        assertEquals("ThrottlingException", metadata[ServiceErrorMetadata.ErrorCode])
        assertEquals("req-1", metadata[ServiceErrorMetadata.RequestId])

        // The __type value is cut before its first colon and after its last #, leaving
        // ResourceNotFoundException. resourceId and resourceType are then read from the body.
        val missing = failure("""{"__type":"com.amazonaws.evidently#ResourceNotFoundException:http://x/","message":"gone","resourceId":"p1","resourceType":"project"}""")
        assertIs<ResourceNotFoundException>(missing)
        assertEquals(listOf("gone", "p1", "project"), listOf(missing.message, missing.resourceId, missing.resourceType))

        // A code with no mapping for this operation falls back to the base EvidentlyException, and
        // the message is taken from the capitalized Message member.
        val unknown = failure("""{"code":"ConflictException","Message":"busy"}""")
        assertEquals(EvidentlyException::class, unknown::class)
        assertEquals("busy", unknown.message)

        // An HTML body can't be parsed as a JSON error, so the result is the base exception with a
        // fixed message.
        val notJson = failure("<html>bad gateway</html>")
        assertEquals(EvidentlyException::class, notJson::class)
        assertEquals("Failed to parse response as 'restJson1' error", notJson.message)
    }
}
