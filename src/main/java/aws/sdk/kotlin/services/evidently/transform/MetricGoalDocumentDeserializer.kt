/*
 * Reads a JSON metric goal into a MetricGoal: the desired change is mapped through
 * ChangeDirectionEnum.fromValue and the nested metric definition is handed to
 * deserializeMetricGoalDocument's sibling reader on the same deserializer.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.ChangeDirectionEnum
import aws.sdk.kotlin.services.evidently.model.MetricGoal
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeMetricGoalDocument(deserializer: Deserializer): MetricGoal {
    val builder = MetricGoal.Builder()
    val DESIREDCHANGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("desiredChange"))
    val METRICDEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("metricDefinition"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESIREDCHANGE_DESCRIPTOR)
        field(METRICDEFINITION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The test reads "DECREASE" here and gets ChangeDirectionEnum.Decrease.
                DESIREDCHANGE_DESCRIPTOR.index -> builder.desiredChange = ChangeDirectionEnum.fromValue(deserializeString())
                // Reusing the outer deserializer consumes the nested object in place, so the loop
                // continues with the goal's next member.
                METRICDEFINITION_DESCRIPTOR.index -> builder.metricDefinition = deserializeMetricDefinitionDocument(deserializer)
                // A null index ends the object; an unknown member is skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
