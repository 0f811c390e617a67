/*
 * Names a feature variation and gives its VariableValue; built with the invoke DSL, for example
 * VariationConfig { name = "on"; value = VariableValue.BoolValue(true) }.
 */
package aws.sdk.kotlin.services.evidently.model

class VariationConfig private constructor(builder: Builder) {
    val name: String? = builder.name
    val value: VariableValue? = builder.value

    public class Builder {
        public var name: String? = null
        public var value: VariableValue? = null

        @PublishedApi
        internal fun build(): VariationConfig = VariationConfig(this)
    }

    companion object {
        public operator fun invoke(block: Builder.() -> Unit): VariationConfig = Builder().apply(block).build()
    }
}
