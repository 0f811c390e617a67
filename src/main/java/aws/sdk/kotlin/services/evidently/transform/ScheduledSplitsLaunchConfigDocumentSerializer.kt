/*
 * Writes a ScheduledSplitsLaunchConfig as a JSON object whose only field is the steps list, and
 * hands each step to serializeScheduledSplitConfigDocument.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.ScheduledSplitsLaunchConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeScheduledSplitsLaunchConfigDocument(
    serializer: Serializer,
    input: ScheduledSplitsLaunchConfig
) {
    val STEPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("steps"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor {
        field(STEPS_DESCRIPTOR)
    }
    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)
    // When steps is null the field is left out entirely, but an empty list is still written as [].
    input.steps?.let { steps ->
        struct.listField(STEPS_DESCRIPTOR) {
            for (step in steps) {
                // Each step becomes a nested object written by the per-step serializer.
                serializeSdkSerializable(step.asSdkSerializable(::serializeScheduledSplitConfigDocument))
            }
        }
    }
    struct.endStruct()
}
