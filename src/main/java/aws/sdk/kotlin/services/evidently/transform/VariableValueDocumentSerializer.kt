/*
 * Writes a VariableValue, whose subtype holds one of four kinds of value, as a JSON object with
 * exactly one member named after that kind. All four descriptors are registered, but each call
 * writes only the one that matches the input's subtype.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.VariableValue
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeVariableValueDocument(serializer: Serializer, input: VariableValue) {
    // Each descriptor's SerialKind matches the Kotlin type written under it, so a boolean is
    // written as true or false and numbers are written unquoted, not as strings.
    val BOOLVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("boolValue"))
    val DOUBLEVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("doubleValue"))
    val LONGVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("longValue"))
    val STRINGVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stringValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BOOLVALUE_DESCRIPTOR)
        field(DOUBLEVALUE_DESCRIPTOR)
        field(LONGVALUE_DESCRIPTOR)
        field(STRINGVALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The subtype check picks the single member to write; for example a StringValue holding
        // "on" becomes {"stringValue":"on"}, with no members for the other three kinds.
        when (input) {
            is VariableValue.BoolValue -> field(BOOLVALUE_DESCRIPTOR, input.value)
            is VariableValue.DoubleValue -> field(DOUBLEVALUE_DESCRIPTOR, input.value)
            is VariableValue.LongValue -> field(LONGVALUE_DESCRIPTOR, input.value)
            is VariableValue.StringValue -> field(STRINGVALUE_DESCRIPTOR, input.value)
        }
    }
}
