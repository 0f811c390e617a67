/*
 * Holds the list of ScheduledSplit steps that Launch.scheduledSplitsDefinition exposes; steps
 * stays null unless Builder set it.
 */
package aws.sdk.kotlin.services.evidently.model

class ScheduledSplitsLaunchDefinition private constructor(builder: Builder) {
    val steps: List<ScheduledSplit>? = builder.steps

    public class Builder {
        public var steps: List<ScheduledSplit>? = null

        @PublishedApi
        internal fun build(): ScheduledSplitsLaunchDefinition = ScheduledSplitsLaunchDefinition(this)
    }
}
