/*
 * Reads one JSON object into a Launch by registering a descriptor per known member and then
 * walking the object's members in whatever order they arrive, assigning each recognised one onto a
 * Launch.Builder. The two timestamps arrive as text parsed as epoch seconds, the status text goes
 * through LaunchStatus.fromValue, and the nested split definition is handed to its own reader on
 * the same deserializer. Members the descriptor does not list are skipped. Members that never
 * appear stay unset when the builder is built.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.Launch
import aws.sdk.kotlin.services.evidently.model.LaunchStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeLaunchDocument(deserializer: Deserializer): Launch {
    val builder = Launch.Builder()
    // Each member is matched by comparing findNextFieldIndex against these descriptors' indexes,
    // so a descriptor only takes effect once it is registered in OBJ_DESCRIPTOR below.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val LASTUPDATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PROJECT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("project"))
    val SCHEDULEDSPLITSDEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("scheduledSplitsDefinition"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDTIME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(LASTUPDATEDTIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PROJECT_DESCRIPTOR)
        field(SCHEDULEDSPLITSDEFINITION_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The value is read as text and passed to Instant.fromEpochSeconds, so both whole
                // and fractional second counts reach the parser unchanged.
                CREATEDTIME_DESCRIPTOR.index -> builder.createdTime = Instant.fromEpochSeconds(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                LASTUPDATEDTIME_DESCRIPTOR.index -> builder.lastUpdatedTime = Instant.fromEpochSeconds(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PROJECT_DESCRIPTOR.index -> builder.project = deserializeString()
                // The same deserializer is passed on, so the nested object is consumed in place
                // and the loop resumes at the launch's next member.
                SCHEDULEDSPLITSDEFINITION_DESCRIPTOR.index -> builder.scheduledSplitsDefinition = deserializeScheduledSplitsLaunchDefinitionDocument(deserializer)
                STATUS_DESCRIPTOR.index -> builder.status = LaunchStatus.fromValue(deserializeString())
                // A null index means the object has no members left; a name not in OBJ_DESCRIPTOR
                // falls to else, where its value is skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // A member that appears twice keeps the later value, because each occurrence assigns over the
    // earlier one.
    return builder.build()
}
