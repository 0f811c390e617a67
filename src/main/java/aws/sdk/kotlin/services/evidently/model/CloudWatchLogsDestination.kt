/*
 * Holds a single log group name, set through Builder and fixed once build runs; logGroup stays
 * null when never set.
 */
package aws.sdk.kotlin.services.evidently.model

class CloudWatchLogsDestination private constructor(builder: Builder) {
    val logGroup: String? = builder.logGroup

    public class Builder {
        public var logGroup: String? = null

        @PublishedApi
        internal fun build(): CloudWatchLogsDestination = CloudWatchLogsDestination(this)
    }
}
