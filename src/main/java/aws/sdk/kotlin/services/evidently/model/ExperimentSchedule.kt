/*
 * Holds one nullable instant, analysisCompleteTime, set through Builder and fixed once built.
 */
package aws.sdk.kotlin.services.evidently.model

import aws.smithy.kotlin.runtime.time.Instant

class ExperimentSchedule private constructor(builder: Builder) {
    val analysisCompleteTime: Instant? = builder.analysisCompleteTime

    public class Builder {
        public var analysisCompleteTime: Instant? = null

        @PublishedApi
        internal fun build(): ExperimentSchedule = ExperimentSchedule(this)
    }
}
