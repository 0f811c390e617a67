/*
 * Read-only launch record built through Builder; its schedule lives in scheduledSplitsDefinition,
 * whose steps are ScheduledSplit entries pairing a start time with group weights.
 */
package aws.sdk.kotlin.services.evidently.model

import aws.smithy.kotlin.runtime.time.Instant

class Launch private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val createdTime: Instant? = builder.createdTime
    val description: String? = builder.description
    val lastUpdatedTime: Instant? = builder.lastUpdatedTime
    val name: String? = builder.name
    val project: String? = builder.project
    val scheduledSplitsDefinition: ScheduledSplitsLaunchDefinition? = builder.scheduledSplitsDefinition
    /**
     * LaunchStatus uses the same five wire values as ExperimentStatus but is a separate enum, so
     * the two aren't interchangeable.
     */
    val status: LaunchStatus? = builder.status

    public class Builder {
        public var arn: String? = null
        public var createdTime: Instant? = null
        public var description: String? = null
        public var lastUpdatedTime: Instant? = null
        public var name: String? = null
        public var project: String? = null
        public var scheduledSplitsDefinition: ScheduledSplitsLaunchDefinition? = null
        public var status: LaunchStatus? = null

        @PublishedApi
        internal fun build(): Launch = Launch(this)
    }
}
