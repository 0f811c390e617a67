/*
 * Read-only experiment record; code in this module fills Builder and calls the internal build,
 * after which the object's properties cannot change.
 */
package aws.sdk.kotlin.services.evidently.model

import aws.smithy.kotlin.runtime.time.Instant

class Experiment private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val createdTime: Instant? = builder.createdTime
    val description: String? = builder.description
    /**
     * Start and end instants of a run, both nullable in ExperimentExecution.
     */
    val execution: ExperimentExecution? = builder.execution
    val lastUpdatedTime: Instant? = builder.lastUpdatedTime
    val metricGoals: List<MetricGoal>? = builder.metricGoals
    val name: String? = builder.name
    /**
     * Definition counterpart of OnlineAbConfig, holding the control treatment name and
     * per-treatment Long weights.
     */
    val onlineAbDefinition: OnlineAbDefinition? = builder.onlineAbDefinition
    val project: String? = builder.project
    val randomizationSalt: String? = builder.randomizationSalt
    /**
     * Non-null and 0 by default, so 0 also appears when the builder never set it.
     */
    val samplingRate: Long = builder.samplingRate
    val schedule: ExperimentSchedule? = builder.schedule
    val status: ExperimentStatus? = builder.status
    val statusReason: String? = builder.statusReason
    /**
     * Map values here may be null, unlike the String values in Project.tags and in the request
     * tags.
     */
    val tags: Map<String, String?>? = builder.tags
    val treatments: List<Treatment>? = builder.treatments
    /**
     * ExperimentType has one entry, whose wire value is aws.evidently.onlineab.
     */
    val type: ExperimentType? = builder.type

    public class Builder {
        public var arn: String? = null
        public var createdTime: Instant? = null
        public var description: String? = null
        public var execution: ExperimentExecution? = null
        public var lastUpdatedTime: Instant? = null
        public var metricGoals: List<MetricGoal>? = null
        public var name: String? = null
        public var onlineAbDefinition: OnlineAbDefinition? = null
        public var project: String? = null
        public var randomizationSalt: String? = null
        public var samplingRate: Long = 0
        public var schedule: ExperimentSchedule? = null
        public var status: ExperimentStatus? = null
        public var statusReason: String? = null
        public var tags: Map<String, String?>? = null
        public var treatments: List<Treatment>? = null
        public var type: ExperimentType? = null

        @PublishedApi
        internal fun build(): Experiment = Experiment(this)
    }
}
