/*
 * One launch step pairing a start instant with Long weights keyed by group name;
 * ScheduledSplitsLaunchDefinition holds these in a list.
 */
package aws.sdk.kotlin.services.evidently.model

import aws.smithy.kotlin.runtime.time.Instant

class ScheduledSplit private constructor(builder: Builder) {
    val groupWeights: Map<String, Long>? = builder.groupWeights
    val startTime: Instant? = builder.startTime

    public class Builder {
        public var groupWeights: Map<String, Long>? = null
        public var startTime: Instant? = null

        @PublishedApi
        internal fun build(): ScheduledSplit = ScheduledSplit(this)
    }
}
