/*
 * Reads one ScheduledSplit JSON object into a builder, matching each incoming field to a local
 * descriptor by index until the object ends; deserializeScheduledSplitsLaunchDefinitionDocument
 * calls it for every element of its steps list.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.ScheduledSplit
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeScheduledSplitDocument(deserializer: Deserializer): ScheduledSplit {
    val builder = ScheduledSplit.Builder()
    val GROUPWEIGHTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("groupWeights"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor {
        field(GROUPWEIGHTS_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields may arrive in any order, and the loop stops only when findNextFieldIndex returns
        // null.
        loop@while (true) {
            when (findNextFieldIndex()) {
                GROUPWEIGHTS_DESCRIPTOR.index -> builder.groupWeights = deserializer.deserializeMap(GROUPWEIGHTS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, Long>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // A null weight is consumed and skipped, so {"a": null, "b": 5} yields a
                        // map holding only b=5.
                        val value0 = if (nextHasValue()) { deserializeLong() } else { deserializeNull(); continue }
                        col0[key0] = value0
                    }
                    col0
                }
                // The start time arrives as a string of epoch seconds, which Instant parses.
                STARTTIME_DESCRIPTOR.index -> builder.startTime = Instant.fromEpochSeconds(deserializeString())
                // Null marks the end of the object; any field not in the descriptor falls to
                // skipValue and is ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
