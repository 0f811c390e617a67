/*
 * Carries a validation error from the service with an optional message, created only through the
 * internal Builder.build.
 */
package aws.sdk.kotlin.services.evidently.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

class ValidationException private constructor(builder: Builder) : EvidentlyException() {
    override val message: String? = builder.message

    /**
     * Sets the error type in the SDK metadata to client for every instance.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal fun build(): ValidationException = ValidationException(this)
    }
}
