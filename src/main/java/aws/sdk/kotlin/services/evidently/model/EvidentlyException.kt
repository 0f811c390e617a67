/*
 * Common open base for this service's errors, forwarding an optional message and cause straight to
 * ServiceException.
 */
package aws.sdk.kotlin.services.evidently.model

import aws.smithy.kotlin.runtime.ServiceException

open class EvidentlyException : ServiceException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
