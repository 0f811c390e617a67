/*
 * Reads a ScheduledSplitsLaunchDefinition JSON object and builds the result, collecting its steps
 * list by handing each element to deserializeScheduledSplitDocument on the same deserializer.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.ScheduledSplit
import aws.sdk.kotlin.services.evidently.model.ScheduledSplitsLaunchDefinition
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeScheduledSplitsLaunchDefinitionDocument(deserializer: Deserializer): ScheduledSplitsLaunchDefinition {
    val builder = ScheduledSplitsLaunchDefinition.Builder()
    val STEPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("steps"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor {
        field(STEPS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The list is rebuilt each time the field appears, so if the steps key repeats,
                // only the last one is kept.
                STEPS_DESCRIPTOR.index -> builder.steps = deserializer.deserializeList(STEPS_DESCRIPTOR) {
                    val col0 = mutableListOf<ScheduledSplit>()
                    while (hasNextElement()) {
                        // Null elements are consumed and dropped, so [split, null, split] yields
                        // two steps; each non-null element is read as a full nested object before
                        // the next hasNextElement check.
                        val el = if (nextHasValue()) { deserializeScheduledSplitDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el)
                    }
                    col0
                }
                // Null ends the object, and unrecognized fields are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
