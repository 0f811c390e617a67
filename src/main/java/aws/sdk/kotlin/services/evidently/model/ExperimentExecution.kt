/*
 * Pairs two nullable instants, startedTime and endedTime, set through Builder; nothing here checks
 * that the end falls after the start.
 */
package aws.sdk.kotlin.services.evidently.model

import aws.smithy.kotlin.runtime.time.Instant

class ExperimentExecution private constructor(builder: Builder) {
    val endedTime: Instant? = builder.endedTime
    val startedTime: Instant? = builder.startedTime

    public class Builder {
        public var endedTime: Instant? = null
        public var startedTime: Instant? = null

        @PublishedApi
        internal fun build(): ExperimentExecution = ExperimentExecution(this)
    }
}
