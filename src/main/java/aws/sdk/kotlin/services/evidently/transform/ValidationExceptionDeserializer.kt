/*
 * Turns the body of an HTTP error response into a ValidationException, reading the whole body,
 * parsing it as JSON and copying only its message member onto the builder. Any other member is
 * skipped.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.ValidationException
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

internal class ValidationExceptionDeserializer : HttpDeserialize<ValidationException> {
    /**
     * Only the response body feeds the result; the ExecutionContext argument is not read.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ValidationException {
        val builder = ValidationException.Builder()
        // When readAll gives null, the block is skipped and the exception is built with no
        // message.
        response.body.readAll()?.let { payload ->
            val deserializer = JsonDeserializer(payload)
            val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                field(MESSAGE_DESCRIPTOR)
            }
            // The body is parsed as JSON regardless of headers, so a body that is not a JSON
            // object makes this read fail.
            deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                loop@while (true) {
                    when (findNextFieldIndex()) {
                        MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                        // A null index ends the object; everything other than message is skipped.
                        null -> break@loop
                        else -> skipValue()
                    }
                }
            }
        }
        // The exception is returned, not thrown, so the caller decides what to do with it.
        return builder.build()
    }
}
