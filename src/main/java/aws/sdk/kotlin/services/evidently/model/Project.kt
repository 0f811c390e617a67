/*
 * Read-only project record; Builder collects its counts, timestamps, status, tags and
 * data-delivery settings before the internal build freezes them.
 */
package aws.sdk.kotlin.services.evidently.model

import aws.smithy.kotlin.runtime.time.Instant

class Project private constructor(builder: Builder) {
    /**
     * Counts are nullable Long values, so an unset count is null rather than 0, unlike the
     * samplingRate fields in the experiment types.
     */
    val activeExperimentCount: Long? = builder.activeExperimentCount
    val activeLaunchCount: Long? = builder.activeLaunchCount
    val arn: String? = builder.arn
    val createdTime: Instant? = builder.createdTime
    /**
     * Groups the two delivery targets, CloudWatchLogsDestination and S3Destination; either or both
     * may be null.
     */
    val dataDelivery: ProjectDataDelivery? = builder.dataDelivery
    val description: String? = builder.description
    val experimentCount: Long? = builder.experimentCount
    val featureCount: Long? = builder.featureCount
    val lastUpdatedTime: Instant? = builder.lastUpdatedTime
    val launchCount: Long? = builder.launchCount
    val name: String? = builder.name
    val status: ProjectStatus? = builder.status
    /**
     * Tag values here are non-null Strings, while Experiment.tags allows null values.
     */
    val tags: Map<String, String>? = builder.tags

    public class Builder {
        public var activeExperimentCount: Long? = null
        public var activeLaunchCount: Long? = null
        public var arn: String? = null
        public var createdTime: Instant? = null
        public var dataDelivery: ProjectDataDelivery? = null
        public var description: String? = null
        public var experimentCount: Long? = null
        public var featureCount: Long? = null
        public var lastUpdatedTime: Instant? = null
        public var launchCount: Long? = null
        public var name: String? = null
        public var status: ProjectStatus? = null
        public var tags: Map<String, String>? = null

        @PublishedApi
        internal fun build(): Project = Project(this)
    }
}
