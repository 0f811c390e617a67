package aws.sdk.kotlin.services.evidently.model

/**
 * Instances are created only through Builder, via the companion invoke or copy. The builder's
 * values are read once at construction, so later changes to a builder do not reach a request
 * already built.
 */
class PutProjectEventsRequest private constructor(builder: Builder) {
    /**
     * An array of event structures that contain the performance data needed for this operation.
     */
    val events: List<Event>? = builder.events

    /**
     * The project to write the events to.
     */
    val project: String? = builder.project

    /**
     * Returns a copy of this instance with [block] applied to its builder
     */
    public inline fun copy(block: aws.sdk.kotlin.services.evidently.model.PutProjectEventsRequest.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.evidently.model.PutProjectEventsRequest = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("PutProjectEventsRequest(")
        append("events=$events,")
        append("project=$project)")
    }

    override fun hashCode(): Int {
        // hashCode() on the nullable list resolves to Kotlin's null-safe extension and gives 0 for
        // a null list. An empty list hashes to 1, so null and empty differ here, as they do in
        // equals.
        var result = events.hashCode()
        // This is the usual 31-multiplier combine. With project null, the result is 31 times the
        // list hash.
        result = 31 * result + (project?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutProjectEventsRequest

        if (events != other.events) return false
        if (project != other.project) return false

        return true
    }

    /**
     * To construct a new instance of [PutProjectEventsRequest], use the [PutProjectEventsRequest.Builder] class
     */
    public class Builder {
        /**
         * An array of event structures that contain the performance data needed for this operation.
         */
        public var events: List<Event>? = null

        /**
         * The project to write the events to.
         */
        public var project: String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.evidently.model.PutProjectEventsRequest) : this() {
            // The same list reference is carried over; no new list is made.
            this.events = x.events
            this.project = x.project
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.evidently.model.PutProjectEventsRequest = aws.sdk.kotlin.services.evidently.model.PutProjectEventsRequest(this)
    }

    companion object {
        /**
         * Construct an instance of [aws.sdk.kotlin.services.evidently.model.PutProjectEventsRequest] using a lambda
         * for auto-completion of DSL methods
         * @param block A lambda used to set DSL properties
         */
        public operator fun invoke(block: aws.sdk.kotlin.services.evidently.model.PutProjectEventsRequest.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.evidently.model.PutProjectEventsRequest = aws.sdk.kotlin.services.evidently.model.PutProjectEventsRequest.Builder().apply(block).build()
    }
}
