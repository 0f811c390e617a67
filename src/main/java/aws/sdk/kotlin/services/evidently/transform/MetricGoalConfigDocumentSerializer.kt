/*
 * Writes a MetricGoalConfig as a JSON object holding the desired change as its enum's wire text
 * and the metric definition as a nested object, leaving out whichever property is null.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.MetricGoalConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeMetricGoalConfigDocument(serializer: Serializer, input: MetricGoalConfig) {
    val DESIREDCHANGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("desiredChange"))
    val METRICDEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("metricDefinition"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESIREDCHANGE_DESCRIPTOR)
        field(METRICDEFINITION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // it.value writes the enum's wire text, so ChangeDirectionEnum.Increase appears as
        // "INCREASE" in the test's expected body.
        input.desiredChange?.let { field(DESIREDCHANGE_DESCRIPTOR, it.value) }
        // The function reference sends the nested config through
        // serializeMetricDefinitionConfigDocument, giving a nested object under metricDefinition.
        input.metricDefinition?.let { field(METRICDEFINITION_DESCRIPTOR, it, ::serializeMetricDefinitionConfigDocument) }
    }
}
