/*
 * Turns the HTTP response to a create-feature call into either a CreateFeatureResponse or a thrown
 * exception. deserialize sends non-success statuses to throwCreateFeatureError, which never
 * returns. On success, the JSON body's "feature" member is decoded into the response builder.
 * Error bodies are read once and re-wrapped so the typed error deserializers can parse the same
 * bytes.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.evidently.model.CreateFeatureResponse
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

internal class CreateFeatureOperationDeserializer : HttpDeserialize<CreateFeatureResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateFeatureResponse {
        // throwCreateFeatureError returns Nothing, so the code below runs only for success
        // statuses.
        if (!response.status.isSuccess()) {
            throwCreateFeatureError(context, response)
        }

        val builder = CreateFeatureResponse.Builder()
        // When readAll yields null, no body parsing happens and the built response keeps its
        // default, unset feature.
        response.body.readAll()?.let { deserializeCreateFeatureOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwCreateFeatureError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body stream is consumed by readAll. withPayload rebuilds the response around the saved
    // bytes so later deserializers can read it again.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope cannot be parsed, a generic exception carrying the cause is
        // thrown, with metadata attached but no error details.
        throw EvidentlyException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Known error codes map to typed exceptions. Any other code falls back to EvidentlyException
    // with the server's message.
    val parsedException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EvidentlyException(errorDetails.message)
    }

    setAseErrorMetadata(parsedException, wrappedResponse, errorDetails)
    throw parsedException
}

private fun deserializeCreateFeatureOperationBody(builder: CreateFeatureResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val FEATURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("feature"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FEATURE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null. Members other than "feature" are
        // skipped, so extra fields in the response do not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                FEATURE_DESCRIPTOR.index -> builder.feature = deserializeFeatureDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
