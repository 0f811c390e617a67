/*
 * Caller-side metric description built with the invoke DSL; it carries the same five nullable
 * strings as MetricDefinition and is nested inside MetricGoalConfig.
 */
package aws.sdk.kotlin.services.evidently.model

class MetricDefinitionConfig private constructor(builder: Builder) {
    val entityIdKey: String? = builder.entityIdKey
    val eventPattern: String? = builder.eventPattern
    val name: String? = builder.name
    val unitLabel: String? = builder.unitLabel
    val valueKey: String? = builder.valueKey

    public class Builder {
        public var entityIdKey: String? = null
        public var eventPattern: String? = null
        public var name: String? = null
        public var unitLabel: String? = null
        public var valueKey: String? = null

        @PublishedApi
        internal fun build(): MetricDefinitionConfig = MetricDefinitionConfig(this)
    }

    companion object {
        /**
         * Uses a fresh Builder per call: MetricDefinitionConfig { name = "clicks" } yields a
         * config whose other four fields are null.
         */
        public operator fun invoke(block: Builder.() -> Unit): MetricDefinitionConfig = Builder().apply(block).build()
    }
}
