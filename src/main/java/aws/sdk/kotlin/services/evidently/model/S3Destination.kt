/*
 * Names an S3 bucket and an optional key prefix; both are nullable strings fixed once
 * Builder.build runs.
 */
package aws.sdk.kotlin.services.evidently.model

class S3Destination private constructor(builder: Builder) {
    val bucket: String? = builder.bucket
    val prefix: String? = builder.prefix

    public class Builder {
        public var bucket: String? = null
        public var prefix: String? = null

        @PublishedApi
        internal fun build(): S3Destination = S3Destination(this)
    }
}
