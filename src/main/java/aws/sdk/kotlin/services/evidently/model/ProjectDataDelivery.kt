/*
 * Holds two optional delivery targets, a CloudWatch Logs group and an S3 bucket with prefix;
 * nothing here stops both being set or both being null.
 */
package aws.sdk.kotlin.services.evidently.model

class ProjectDataDelivery private constructor(builder: Builder) {
    val cloudWatchLogs: CloudWatchLogsDestination? = builder.cloudWatchLogs
    val s3Destination: S3Destination? = builder.s3Destination

    public class Builder {
        public var cloudWatchLogs: CloudWatchLogsDestination? = null
        public var s3Destination: S3Destination? = null

        @PublishedApi
        internal fun build(): ProjectDataDelivery = ProjectDataDelivery(this)
    }
}
