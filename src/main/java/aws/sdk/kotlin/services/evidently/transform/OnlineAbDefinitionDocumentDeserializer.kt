/*
 * Reads a JSON online A/B definition into an OnlineAbDefinition, taking the control treatment name
 * as a string and the treatment weights as a map from name to Long. The weights object is read
 * entry by entry into a fresh map, which replaces the builder's value as a whole.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.OnlineAbDefinition
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeOnlineAbDefinitionDocument(deserializer: Deserializer): OnlineAbDefinition {
    val builder = OnlineAbDefinition.Builder()
    val CONTROLTREATMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("controlTreatmentName"))
    val TREATMENTWEIGHTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("treatmentWeights"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTROLTREATMENTNAME_DESCRIPTOR)
        field(TREATMENTWEIGHTS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONTROLTREATMENTNAME_DESCRIPTOR.index -> builder.controlTreatmentName = deserializeString()
                // The map is read through the same deserializer, so its entries are consumed in
                // place before the outer loop moves on.
                TREATMENTWEIGHTS_DESCRIPTOR.index -> builder.treatmentWeights = deserializer.deserializeMap(TREATMENTWEIGHTS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, Long>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // An entry whose value is JSON null has that null consumed and is left
                        // out, so {"a":1,"b":null} yields a map with only "a".
                        if (nextHasValue()) {
                            // Each weight is read as a Long; the test's {"a":100000} gives
                            // mapOf("a" to 100000L).
                            col0[key0] = deserializeLong()
                        } else {
                            deserializeNull()
                        }
                    }
                    // If a key repeats, the later value replaces the earlier one in the map.
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
