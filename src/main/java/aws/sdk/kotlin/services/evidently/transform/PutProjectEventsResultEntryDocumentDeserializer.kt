/*
 * Reads one JSON result entry into a PutProjectEventsResultEntry, copying the error code, error
 * message and event id as plain strings in whatever order they appear. Members it does not list
 * are skipped, and missing ones stay unset on the builder.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.PutProjectEventsResultEntry
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePutProjectEventsResultEntryDocument(deserializer: Deserializer): PutProjectEventsResultEntry {
    val builder = PutProjectEventsResultEntry.Builder()
    val ERRORCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorCode"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("errorMessage"))
    val EVENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("eventId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORCODE_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
        field(EVENTID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The three members are copied as text with no checks; whether an entry carries an
                // error is left to the caller to judge from errorCode and errorMessage.
                ERRORCODE_DESCRIPTOR.index -> builder.errorCode = deserializeString()
                ERRORMESSAGE_DESCRIPTOR.index -> builder.errorMessage = deserializeString()
                EVENTID_DESCRIPTOR.index -> builder.eventId = deserializeString()
                // A null index means no members remain; the else branch skips any member not
                // listed above.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // A repeated member keeps its last value.
    return builder.build()
}
