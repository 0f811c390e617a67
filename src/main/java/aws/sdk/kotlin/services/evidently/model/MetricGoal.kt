/*
 * Pairs a MetricDefinition with the change direction wanted for it, as found in
 * Experiment.metricGoals; both parts are nullable.
 */
package aws.sdk.kotlin.services.evidently.model

class MetricGoal private constructor(builder: Builder) {
    val desiredChange: ChangeDirectionEnum? = builder.desiredChange
    val metricDefinition: MetricDefinition? = builder.metricDefinition

    public class Builder {
        public var desiredChange: ChangeDirectionEnum? = null
        public var metricDefinition: MetricDefinition? = null

        @PublishedApi
        internal fun build(): MetricGoal = MetricGoal(this)
    }
}
