/*
 * Request model for creating an experiment: callers fill the mutable Builder inside the companion
 * invoke block, and the private constructor reads each builder property once into a read-only
 * property.
 */
package aws.sdk.kotlin.services.evidently.model

class CreateExperimentRequest private constructor(builder: Builder) {
    val description: String? = builder.description
    val metricGoals: List<MetricGoalConfig>? = builder.metricGoals
    val name: String? = builder.name
    val onlineAbConfig: OnlineAbConfig? = builder.onlineAbConfig
    val project: String? = builder.project
    val randomizationSalt: String? = builder.randomizationSalt
    val samplingRate: Long = builder.samplingRate
    val tags: Map<String, String>? = builder.tags
    val treatments: List<TreatmentConfig>? = builder.treatments

    public class Builder {
        public var description: String? = null
        public var metricGoals: List<MetricGoalConfig>? = null
        public var name: String? = null
        public var onlineAbConfig: OnlineAbConfig? = null
        public var project: String? = null
        public var randomizationSalt: String? = null
        /**
         * Unlike the other properties this one is non-null and defaults to 0, so a request built
         * without setting it carries 0 rather than an absent value.
         */
        public var samplingRate: Long = 0
        public var tags: Map<String, String>? = null
        public var treatments: List<TreatmentConfig>? = null

        @PublishedApi
        internal fun build(): CreateExperimentRequest = CreateExperimentRequest(this)
    }

    companion object {
        /**
         * Enables CreateExperimentRequest { name = "x" } syntax: each call creates a fresh
         * Builder, applies the block to it, then calls build.
         */
        public operator fun invoke(block: Builder.() -> Unit): CreateExperimentRequest = Builder().apply(block).build()
    }
}
