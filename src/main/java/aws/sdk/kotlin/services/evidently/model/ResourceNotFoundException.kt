/*
 * Builds an immutable error model for a missing resource: the private constructor copies three
 * nullable values from a Builder into read-only properties, and an init block marks the error as a
 * client error. Instances are made through the companion invoke or through copy, which seeds a
 * Builder from an existing instance, applies changes and builds again. toString, hashCode and
 * equals all read the same three values.
 */
package aws.sdk.kotlin.services.evidently.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

class ResourceNotFoundException private constructor(builder: Builder) : EvidentlyException() {
    override val message: String? = builder.message
    val resourceId: String? = builder.resourceId
    val resourceType: String? = builder.resourceType

    /**
     * Runs on every construction, copies included, since each path goes through build.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    /**
     * Returns a copy of this instance with [block] applied to its builder
     */
    public inline fun copy(block: aws.sdk.kotlin.services.evidently.model.ResourceNotFoundException.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.evidently.model.ResourceNotFoundException = Builder(this).apply(block).build()

    override fun toString(): String = buildString {
        append("ResourceNotFoundException(")
        append("message=$message,")
        append("resourceId=$resourceId,")
        append("resourceType=$resourceType)")
    }

    /**
     * Null values add 0, so an instance with all three null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (resourceId?.hashCode() ?: 0)
        result = 31 * result + (resourceType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares the exact runtime class, then only message, resourceId and resourceType;
        // sdkErrorMetadata is not part of equality.
        if (other == null || this::class != other::class) return false

        other as ResourceNotFoundException

        if (message != other.message) return false
        if (resourceId != other.resourceId) return false
        if (resourceType != other.resourceType) return false

        return true
    }

    /**
     * To construct a new instance of [ResourceNotFoundException], use the [ResourceNotFoundException.Builder] class
     */
    public class Builder {
        public var message: String? = null
        public var resourceId: String? = null
        public var resourceType: String? = null

        public constructor()

        /**
         * PublishedApi lets the public inline copy call this internal constructor from callers'
         * code.
         */
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.evidently.model.ResourceNotFoundException) : this() {
            this.message = x.message
            this.resourceId = x.resourceId
            this.resourceType = x.resourceType
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.evidently.model.ResourceNotFoundException = aws.sdk.kotlin.services.evidently.model.ResourceNotFoundException(this)
    }

    /**
     * The constructor is private, so invoke with a Builder block is the public way to create an
     * instance, as in ResourceNotFoundException { resourceId = "id" }.
     */
    companion object {
        /**
         * Construct an instance of [aws.sdk.kotlin.services.evidently.model.ResourceNotFoundException] using a lambda
         * for auto-completion of DSL methods
         * @param block A lambda used to set DSL properties
         */
        public operator fun invoke(block: aws.sdk.kotlin.services.evidently.model.ResourceNotFoundException.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.evidently.model.ResourceNotFoundException = aws.sdk.kotlin.services.evidently.model.ResourceNotFoundException.Builder().apply(block).build()
    }
}
