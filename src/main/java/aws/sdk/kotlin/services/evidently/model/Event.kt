/*
 * Event record that callers build with the invoke DSL and that serializeEventDocument writes out
 * field by field, skipping any property left null.
 */
package aws.sdk.kotlin.services.evidently.model

import aws.smithy.kotlin.runtime.time.Instant

class Event private constructor(builder: Builder) {
    val data: String? = builder.data
    /**
     * serializeEventDocument writes this as epoch seconds.
     */
    val timestamp: Instant? = builder.timestamp
    val type: EventType? = builder.type

    public class Builder {
        public var data: String? = null
        public var timestamp: Instant? = null
        public var type: EventType? = null

        @PublishedApi
        internal fun build(): Event = Event(this)
    }

    companion object {
        public operator fun invoke(block: Builder.() -> Unit): Event = Builder().apply(block).build()
    }
}
