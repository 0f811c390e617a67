/*
 * Writes a MetricDefinitionConfig as a JSON object with up to five string members, declaring each
 * JSON name in a descriptor and emitting only the properties that are non-null, in the order of
 * the field calls inside serializeStruct.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.MetricDefinitionConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeMetricDefinitionConfigDocument(serializer: Serializer, input: MetricDefinitionConfig) {
    val ENTITYIDKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("entityIdKey"))
    val EVENTPATTERN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("eventPattern"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val UNITLABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("unitLabel"))
    val VALUEKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("valueKey"))
    // The CreateExperiment test expects these members in the body as entityIdKey, eventPattern,
    // name, unitLabel, valueKey, matching the order of the calls below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENTITYIDKEY_DESCRIPTOR)
        field(EVENTPATTERN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(UNITLABEL_DESCRIPTOR)
        field(VALUEKEY_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property writes no member at all rather than a JSON null, so a config with every
        // property null comes out as an empty object.
        input.entityIdKey?.let { field(ENTITYIDKEY_DESCRIPTOR, it) }
        input.eventPattern?.let { field(EVENTPATTERN_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.unitLabel?.let { field(UNITLABEL_DESCRIPTOR, it) }
        input.valueKey?.let { field(VALUEKEY_DESCRIPTOR, it) }
    }
}
