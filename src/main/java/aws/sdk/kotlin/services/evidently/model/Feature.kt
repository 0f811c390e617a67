/*
 * Feature record produced by deserializeFeatureDocument, which fills Builder field by field as
 * JSON keys arrive and then calls the internal build.
 */
package aws.sdk.kotlin.services.evidently.model

import aws.smithy.kotlin.runtime.time.Instant

class Feature private constructor(builder: Builder) {
    val arn: String? = builder.arn
    /**
     * Both timestamps arrive through Instant.fromEpochSeconds in the deserializer.
     */
    val createdTime: Instant? = builder.createdTime
    /**
     * A plain string; nothing in this class ties it to a particular variation.
     */
    val defaultVariation: String? = builder.defaultVariation
    val description: String? = builder.description
    /**
     * Decoded with FeatureEvaluationStrategy.fromValue, so an unknown strategy string fails the
     * whole parse.
     */
    val evaluationStrategy: FeatureEvaluationStrategy? = builder.evaluationStrategy
    val lastUpdatedTime: Instant? = builder.lastUpdatedTime
    val name: String? = builder.name
    val project: String? = builder.project
    val status: FeatureStatus? = builder.status

    public class Builder {
        public var arn: String? = null
        public var createdTime: Instant? = null
        public var defaultVariation: String? = null
        public var description: String? = null
        public var evaluationStrategy: FeatureEvaluationStrategy? = null
        public var lastUpdatedTime: Instant? = null
        public var name: String? = null
        public var project: String? = null
        public var status: FeatureStatus? = null

        @PublishedApi
        internal fun build(): Feature = Feature(this)
    }
}
