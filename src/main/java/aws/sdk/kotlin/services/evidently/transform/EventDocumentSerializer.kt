/*
 * Writes an Event as a JSON object into a caller-supplied Serializer, emitting only the properties
 * that are non-null.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.Event
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun serializeEventDocument(serializer: Serializer, input: Event) {
    val DATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("data"))
    val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("timestamp"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    // The object descriptor lists all three fields, but serializeStruct writes only the fields
    // whose let calls run.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATA_DESCRIPTOR)
        field(TIMESTAMP_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.data?.let { field(DATA_DESCRIPTOR, it) }
        // The timestamp goes out in epoch-seconds form, matching how Instant.fromEpochSeconds
        // reads timestamps in the deserializers.
        input.timestamp?.let { field(TIMESTAMP_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
        // The enum's wire string, such as aws.evidently.custom, is written rather than the Kotlin
        // entry name.
        input.type?.let { field(TYPE_DESCRIPTOR, it.value) }
    }
}
