/*
 * Writes an OnlineAbConfig as a JSON object with the control treatment name as a string and the
 * treatment weights as a nested JSON object, leaving out either property when it is null.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.OnlineAbConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeOnlineAbConfigDocument(serializer: Serializer, input: OnlineAbConfig) {
    val CONTROLTREATMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("controlTreatmentName"))
    val TREATMENTWEIGHTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("treatmentWeights"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTROLTREATMENTNAME_DESCRIPTOR)
        field(TREATMENTWEIGHTS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.controlTreatmentName?.let { field(CONTROLTREATMENTNAME_DESCRIPTOR, it) }
        // One entry is written per map key, in the map's own iteration order; mapOf("a" to 50000L,
        // "b" to 50000L) becomes {"a":50000,"b":50000} in the test body.
        input.treatmentWeights?.let {
            mapField(TREATMENTWEIGHTS_DESCRIPTOR) {
                for ((key, value) in it) {
                    entry(key, value)
                }
            }
        }
    }
}
