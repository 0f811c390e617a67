/*
 * Reads a JSON metric definition into a MetricDefinition, matching five string members by name in
 * any order and copying each onto a builder. It uses the same JSON names as the config serializer,
 * so a definition written by that serializer reads back member for member.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.MetricDefinition
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeMetricDefinitionDocument(deserializer: Deserializer): MetricDefinition {
    val builder = MetricDefinition.Builder()
    val ENTITYIDKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("entityIdKey"))
    val EVENTPATTERN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("eventPattern"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val UNITLABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("unitLabel"))
    val VALUEKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("valueKey"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENTITYIDKEY_DESCRIPTOR)
        field(EVENTPATTERN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(UNITLABEL_DESCRIPTOR)
        field(VALUEKEY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each match assigns the text straight onto the builder with no checks; eventPattern
            // stays raw text, as the test reads "{}" back as a string.
            when (findNextFieldIndex()) {
                ENTITYIDKEY_DESCRIPTOR.index -> builder.entityIdKey = deserializeString()
                EVENTPATTERN_DESCRIPTOR.index -> builder.eventPattern = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                UNITLABEL_DESCRIPTOR.index -> builder.unitLabel = deserializeString()
                VALUEKEY_DESCRIPTOR.index -> builder.valueKey = deserializeString()
                // The loop ends only when no member is left; any unlisted member, such as one
                // added to the service later, is skipped rather than failing the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Members absent from the input stay unset, and a repeated member keeps its last value.
    return builder.build()
}
