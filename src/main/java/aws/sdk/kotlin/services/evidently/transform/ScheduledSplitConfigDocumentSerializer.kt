/*
 * Writes a ScheduledSplitConfig as a JSON object through the given Serializer, emitting startTime
 * and groupWeights only when they are set; serializeScheduledSplitsLaunchConfigDocument calls it
 * once per step.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.ScheduledSplitConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun serializeScheduledSplitConfigDocument(
    serializer: Serializer,
    input: ScheduledSplitConfig
) {
    val GROUPWEIGHTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("groupWeights"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor {
        field(GROUPWEIGHTS_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
    }
    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)
    // Timestamps are written as epoch seconds, so a start time one minute after the epoch is
    // written as 60.
    input.startTime?.let { startTime ->
        struct.field(STARTTIME_DESCRIPTOR, startTime, TimestampFormat.EPOCH_SECONDS)
    }
    input.groupWeights?.let { groupWeights ->
        struct.mapField(GROUPWEIGHTS_DESCRIPTOR) {
            for (groupWeight in groupWeights) {
                // Each weight is written as a Long map entry keyed by its group name, in the map's
                // own iteration order.
                entry(groupWeight.key, groupWeight.value.toLong())
            }
        }
    }
    struct.endStruct()
}
