// Stand-in for the runtime package aws.smithy.kotlin.runtime: only what this library calls.
package aws.smithy.kotlin.runtime

open class ServiceException : RuntimeException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    val sdkErrorMetadata = ServiceErrorMetadata()

    /**
     * Only Client is defined here; the runtime enum also has Server and Unknown.
     */
    enum class ErrorType { Client }
}

class ServiceErrorMetadata {
    val attributes = mutableMapOf<String, Any?>()

    companion object {
        const val ErrorType = "ErrorType"
        const val ErrorCode = "ErrorCode"
        const val ErrorMessage = "ErrorMessage"
        const val RequestId = "RequestId"
    }
}
