/*
 * Reads a JSON treatment into a Treatment, copying its description and name strings and reading
 * featureVariations as a map from string to string. The map is built entry by entry into a fresh
 * map that replaces the builder's value as a whole. Unknown members are skipped.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.Treatment
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTreatmentDocument(deserializer: Deserializer): Treatment {
    val builder = Treatment.Builder()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val FEATUREVARIATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("featureVariations"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(FEATUREVARIATIONS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // The map is read through the same deserializer, so its entries are consumed in
                // place before the outer loop continues.
                FEATUREVARIATIONS_DESCRIPTOR.index -> builder.featureVariations = deserializer.deserializeMap(FEATUREVARIATIONS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // An entry whose value is JSON null has that null consumed and is left
                        // out; the test's {"f":"on","g":null} reads back as mapOf("f" to "on").
                        if (nextHasValue()) {
                            col0[key0] = deserializeString()
                        } else {
                            deserializeNull()
                        }
                    }
                    // If a key repeats, the later value wins.
                    col0
                }
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // A null index ends the object; any member not listed is skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Members absent from the input stay unset.
    return builder.build()
}
