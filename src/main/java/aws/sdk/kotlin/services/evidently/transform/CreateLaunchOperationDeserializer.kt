/*
 * Turns the HTTP response to CreateLaunch into either a CreateLaunchResponse or a thrown
 * exception. For a success status the JSON body is read, and its "launch" object is parsed into
 * the response builder. Any other status goes to throwCreateLaunchError. That function parses the
 * restJson1 error code and picks the matching exception deserializer, then attaches error metadata
 * before it throws.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.evidently.model.CreateLaunchResponse
import aws.sdk.kotlin.services.evidently.model.EvidentlyException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class CreateLaunchOperationDeserializer : HttpDeserialize<CreateLaunchResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateLaunchResponse {
        // throwCreateLaunchError returns Nothing, so for a non-success status the builder code
        // below never runs.
        if (!response.status.isSuccess()) {
            throwCreateLaunchError(context, response)
        }
        val builder = CreateLaunchResponse.Builder()
        // When readAll yields null, nothing is parsed and a response with no launch is built.
        response.body.readAll()?.let { deserializeCreateLaunchOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwCreateLaunchError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body is read once here. The wrapped response carries those bytes, so each exception
    // deserializer can parse them again.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body is not valid restJson1, a generic exception is thrown. It carries the
        // parse failure as its cause and null error details.
        throw EvidentlyException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // The error code picks one of four typed exceptions. Any other code falls back to a base
    // EvidentlyException that carries only the parsed message.
    val parsedException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EvidentlyException(errorDetails.message)
    }

    // The metadata is set on whichever exception was chosen, so typed and fallback errors alike
    // carry the response details.
    setAseErrorMetadata(parsedException, wrappedResponse, errorDetails)
    throw parsedException
}

private fun deserializeCreateLaunchOperationBody(builder: CreateLaunchResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val LAUNCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("launch"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LAUNCH_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop reads fields until findNextFieldIndex returns null at the end of the object.
        // Keys other than "launch" are skipped, so an unknown field does not stop the parse.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                LAUNCH_DESCRIPTOR.index -> builder.launch = deserializeLaunchDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
