/*
 * Builds the HTTP request for PutProjectEvents: a POST to a path that embeds the project label,
 * with a JSON body listing the events. serialize sets method and URL, then calls
 * serializePutProjectEventsOperationBody to produce the payload bytes. It then sets a JSON content
 * type unless the caller already set one.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.PutProjectEventsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class PutProjectEventsOperationSerializer : HttpSerialize<PutProjectEventsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: PutProjectEventsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The project value is label-encoded as a single path segment, so project p1 gives the
            // path /events/projects/p1.
            val segments = listOf("events", "projects", "${input.project}".encodeLabel())
            path = segments.joinToString(separator = "/", prefix = "/")
        }

        val payload = serializePutProjectEventsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // setMissing keeps any Content-Type already present on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

private fun serializePutProjectEventsOperationBody(context: ExecutionContext, input: PutProjectEventsRequest): ByteArray {
    val serializer = JsonSerializer()
    val EVENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("events"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null events list leaves the key out, so the body serializes as an empty JSON object.
        if (input.events != null) {
            listField(EVENTS_DESCRIPTOR) {
                for (el0 in input.events) {
                    // Each event is written as a nested JSON object by serializeEventDocument,
                    // keeping list order.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeEventDocument))
                }
            }
        }
    }

    return serializer.toByteArray()
}
