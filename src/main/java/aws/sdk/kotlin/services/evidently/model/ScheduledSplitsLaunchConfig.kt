/*
 * Caller-side launch schedule holding a list of ScheduledSplitConfig steps, built with the invoke
 * DSL; the list keeps the order given, and nothing here sorts it by startTime.
 */
package aws.sdk.kotlin.services.evidently.model

class ScheduledSplitsLaunchConfig private constructor(builder: Builder) {
    val steps: List<ScheduledSplitConfig>? = builder.steps

    public class Builder {
        public var steps: List<ScheduledSplitConfig>? = null

        @PublishedApi
        internal fun build(): ScheduledSplitsLaunchConfig = ScheduledSplitsLaunchConfig(this)
    }

    companion object {
        public operator fun invoke(block: Builder.() -> Unit): ScheduledSplitsLaunchConfig = Builder().apply(block).build()
    }
}
