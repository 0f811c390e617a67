/*
 * Writes a TreatmentConfig as a JSON object with up to four string members, emitting only the
 * properties that are non-null, in the order of the field calls inside serializeStruct.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.TreatmentConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTreatmentConfigDocument(serializer: Serializer, input: TreatmentConfig) {
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val FEATURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("feature"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val VARIATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("variation"))
    // The test's expected treatment object lists description, feature, name, variation, which is
    // the order of the calls below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(FEATURE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(VARIATION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property writes no member at all rather than a JSON null; a config with all four
        // null comes out as an empty object.
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.feature?.let { field(FEATURE_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // variation is written as the variation's name text, not as a nested value object.
        input.variation?.let { field(VARIATION_DESCRIPTOR, it) }
    }
}
