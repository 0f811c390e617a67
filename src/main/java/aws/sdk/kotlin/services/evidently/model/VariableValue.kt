/*
 * Closed set of four variation value kinds, so a when over them can omit the else branch.
 */
package aws.sdk.kotlin.services.evidently.model

sealed class VariableValue {
    class BoolValue(val value: Boolean) : VariableValue()
    class DoubleValue(val value: Double) : VariableValue()
    class LongValue(val value: Long) : VariableValue()
    class StringValue(val value: String) : VariableValue()
}
