package aws.sdk.kotlin.services.evidently.model

/**
 * Both fields are nullable. A response built without values has a null result list and a null
 * count, not an empty list or 0.
 */
class PutProjectEventsResponse private constructor(builder: Builder) {
    /**
     * The per-event results of the operation.
     */
    val eventResults: List<PutProjectEventsResultEntry>? = builder.eventResults

    /**
     * The number of events that could not be ingested by Evidently.
     */
    val failedEventCount: Int? = builder.failedEventCount

    /**
     * Returns a copy of this instance with [block] applied to its builder
     */
    public inline fun copy(block: aws.sdk.kotlin.services.evidently.model.PutProjectEventsResponse.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.evidently.model.PutProjectEventsResponse = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("PutProjectEventsResponse(")
        append("eventResults=$eventResults,")
        append("failedEventCount=$failedEventCount)")
    }

    override fun hashCode(): Int {
        // A null list hashes to 0 through the null-safe extension.
        var result = eventResults.hashCode()
        // An Int is its own hash, so a null count and a count of 0 both add 0; equals still tells
        // them apart. For example, a null result list with count 3 gives 31*0+3 = 3.
        result = 31 * result + (failedEventCount ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutProjectEventsResponse

        if (eventResults != other.eventResults) return false
        // Int? values compare by value, so boxed counts from different sources still match.
        if (failedEventCount != other.failedEventCount) return false

        return true
    }

    /**
     * To construct a new instance of [PutProjectEventsResponse], use the [PutProjectEventsResponse.Builder] class
     */
    public class Builder {
        /**
         * The per-event results of the operation.
         */
        public var eventResults: List<PutProjectEventsResultEntry>? = null

        /**
         * The number of events that could not be ingested by Evidently.
         */
        public var failedEventCount: Int? = null

        public constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.evidently.model.PutProjectEventsResponse) : this() {
            this.eventResults = x.eventResults
            this.failedEventCount = x.failedEventCount
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.evidently.model.PutProjectEventsResponse = aws.sdk.kotlin.services.evidently.model.PutProjectEventsResponse(this)
    }

    companion object {
        /**
         * Construct an instance of [aws.sdk.kotlin.services.evidently.model.PutProjectEventsResponse] using a lambda
         * for auto-completion of DSL methods
         * @param block A lambda used to set DSL properties
         */
        public operator fun invoke(block: aws.sdk.kotlin.services.evidently.model.PutProjectEventsResponse.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.evidently.model.PutProjectEventsResponse = aws.sdk.kotlin.services.evidently.model.PutProjectEventsResponse.Builder().apply(block).build()
    }
}
