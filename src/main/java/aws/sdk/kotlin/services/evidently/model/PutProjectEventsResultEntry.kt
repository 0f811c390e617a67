package aws.sdk.kotlin.services.evidently.model

/**
 * All three fields are nullable and independent. Nothing here requires an error code to come with
 * a message or an event ID.
 */
class PutProjectEventsResultEntry private constructor(builder: Builder) {
    /**
     * Provides information about any errors that occurred during the operation.
     */
    val errorCode: String? = builder.errorCode

    /**
     * The error message, if any.
     */
    val errorMessage: String? = builder.errorMessage

    /**
     * The ID of the event.
     */
    val eventId: String? = builder.eventId

    /**
     * Returns a copy of this instance with [block] applied to its builder
     */
    public inline fun copy(block: aws.sdk.kotlin.services.evidently.model.PutProjectEventsResultEntry.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.evidently.model.PutProjectEventsResultEntry = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("PutProjectEventsResultEntry(")
        append("errorCode=$errorCode,")
        append("errorMessage=$errorMessage,")
        append("eventId=$eventId)")
    }

    override fun hashCode(): Int {
        // Fields fold in declaration order: h = (code*31 + message)*31 + id. With only eventId
        // set, the hash equals eventId's own hash. With only errorCode set, it is errorCode's hash
        // times 961.
        var result = errorCode?.hashCode() ?: 0
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (eventId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutProjectEventsResultEntry

        // These checks follow hashCode's field order. Adding a field means updating toString,
        // hashCode, equals and the copy constructor together.
        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false
        if (eventId != other.eventId) return false

        return true
    }

    /**
     * To construct a new instance of [PutProjectEventsResultEntry], use the [PutProjectEventsResultEntry.Builder] class
     */
    public class Builder {
        /**
         * Provides information about any errors that occurred during the operation.
         */
        public var errorCode: String? = null

        /**
         * The error message, if any.
         */
        public var errorMessage: String? = null

        /**
         * The ID of the event.
         */
        public var eventId: String? = null

        public constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.evidently.model.PutProjectEventsResultEntry) : this() {
            this.errorCode = x.errorCode
            this.errorMessage = x.errorMessage
            this.eventId = x.eventId
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.evidently.model.PutProjectEventsResultEntry = aws.sdk.kotlin.services.evidently.model.PutProjectEventsResultEntry(this)
    }

    companion object {
        /**
         * Construct an instance of [aws.sdk.kotlin.services.evidently.model.PutProjectEventsResultEntry] using a lambda
         * for auto-completion of DSL methods
         * @param block A lambda used to set DSL properties
         */
        public operator fun invoke(block: aws.sdk.kotlin.services.evidently.model.PutProjectEventsResultEntry.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.evidently.model.PutProjectEventsResultEntry = aws.sdk.kotlin.services.evidently.model.PutProjectEventsResultEntry.Builder().apply(block).build()
    }
}
