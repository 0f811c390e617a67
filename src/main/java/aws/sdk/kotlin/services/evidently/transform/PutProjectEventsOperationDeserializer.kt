/*
 * Turns the HTTP response of a PutProjectEvents call into a PutProjectEventsResponse, or throws a
 * matching Evidently exception. deserialize sends any non-success status to
 * throwPutProjectEventsError, which never returns. Otherwise it reads the whole body and fills a
 * response builder from the JSON fields eventResults and failedEventCount. On the error path, the
 * error code parsed from headers and payload picks the exception deserializer.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.evidently.model.EvidentlyException
import aws.sdk.kotlin.services.evidently.model.PutProjectEventsResponse
import aws.sdk.kotlin.services.evidently.model.PutProjectEventsResultEntry
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class PutProjectEventsOperationDeserializer : HttpDeserialize<PutProjectEventsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PutProjectEventsResponse {
        if (!response.status.isSuccess()) {
            throwPutProjectEventsError(context, response)
        }

        val builder = PutProjectEventsResponse.Builder()
        // A null body skips parsing, so build() returns a response with every field left unset.
        response.body.readAll()?.let { deserializePutProjectEventsOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwPutProjectEventsError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body stream is read once here; withPayload re-exposes those bytes so each exception
    // deserializer below can read the body again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    // If the error envelope can't be parsed, a generic EvidentlyException wrapping the cause is
    // thrown instead, with null error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw EvidentlyException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Only these four codes map to modeled exceptions; any other code becomes a plain
    // EvidentlyException carrying the parsed message.
    val parsedException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> EvidentlyException(errorDetails.message)
    }

    // Metadata is attached after construction so both modeled and generic exceptions carry the
    // response and parsed error details.
    setAseErrorMetadata(parsedException, wrappedResponse, errorDetails)
    throw parsedException
}

private fun deserializePutProjectEventsOperationBody(builder: PutProjectEventsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are rebuilt on every call; their index values are what findNextFieldIndex
    // returns for the matching JSON keys.
    val EVENTRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("eventResults"))
    val FAILEDEVENTCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("failedEventCount"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTRESULTS_DESCRIPTOR)
        field(FAILEDEVENTCOUNT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields may arrive in any order; the loop ends only when findNextFieldIndex returns null
        // at the end of the object, and unknown keys are skipped.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                EVENTRESULTS_DESCRIPTOR.index -> builder.eventResults =
                    deserializer.deserializeList(EVENTRESULTS_DESCRIPTOR) {
                        val col0 = mutableListOf<PutProjectEventsResultEntry>()
                        while (hasNextElement()) {
                            // JSON null elements are consumed and dropped, so an array of entry,
                            // null, entry yields a two-item list.
                            if (nextHasValue()) {
                                val el0 = deserializePutProjectEventsResultEntryDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                        col0
                    }
                FAILEDEVENTCOUNT_DESCRIPTOR.index -> builder.failedEventCount = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
