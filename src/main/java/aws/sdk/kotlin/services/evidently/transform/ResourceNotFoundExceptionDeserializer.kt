/*
 * Turns the body of an HTTP error response into a ResourceNotFoundException by reading the whole
 * body, parsing it as JSON and copying the message, resource id and resource type onto the
 * exception's builder. The loop matches members by name in any order and skips unknown ones. When
 * there is no body to read, the exception is still built, just with none of the three properties
 * set.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * deserialize reads only the response body; the ExecutionContext argument plays no part in the
 * result.
 */
internal class ResourceNotFoundExceptionDeserializer : HttpDeserialize<ResourceNotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResourceNotFoundException {
        val builder = ResourceNotFoundException.Builder()
        // readAll gives a nullable byte array; on null the whole block is skipped and the builder
        // is built empty.
        response.body.readAll()?.let { payload ->
            val deserializer = JsonDeserializer(payload)
            // Descriptors are rebuilt on every call, since they live inside the function rather
            // than as shared fields.
            val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
            val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceId"))
            val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceType"))
            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(MESSAGE_DESCRIPTOR)
                field(RESOURCEID_DESCRIPTOR)
                field(RESOURCETYPE_DESCRIPTOR)
            }
            // The body is parsed as JSON whatever the response's headers say, so a body that is
            // not a JSON object makes this read fail.
            deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                loop@while (true) {
                    when (findNextFieldIndex()) {
                        MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                        RESOURCEID_DESCRIPTOR.index -> builder.resourceId = deserializeString()
                        RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = deserializeString()
                        // A null index ends the object; any other unlisted member is skipped.
                        null -> break@loop
                        else -> skipValue()
                    }
                }
            }
        }
        // The exception is returned to the caller rather than thrown here.
        return builder.build()
    }
}
