/*
 * Caller-side goal for CreateExperimentRequest.metricGoals, pairing a desired ChangeDirectionEnum
 * with a MetricDefinitionConfig; nested invoke blocks can build both.
 */
package aws.sdk.kotlin.services.evidently.model

class MetricGoalConfig private constructor(builder: Builder) {
    val desiredChange: ChangeDirectionEnum? = builder.desiredChange
    val metricDefinition: MetricDefinitionConfig? = builder.metricDefinition

    public class Builder {
        public var desiredChange: ChangeDirectionEnum? = null
        public var metricDefinition: MetricDefinitionConfig? = null

        @PublishedApi
        internal fun build(): MetricGoalConfig = MetricGoalConfig(this)
    }

    companion object {
        /**
         * For example, MetricGoalConfig { desiredChange = ChangeDirectionEnum.Increase } leaves
         * metricDefinition null.
         */
        public operator fun invoke(block: Builder.() -> Unit): MetricGoalConfig = Builder().apply(block).build()
    }
}
