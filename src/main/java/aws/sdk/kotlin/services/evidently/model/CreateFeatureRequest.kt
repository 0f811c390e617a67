/*
 * Request model for creating a feature, assembled through the companion invoke DSL; every property
 * is nullable, so any field the block leaves unset stays null in the request.
 */
package aws.sdk.kotlin.services.evidently.model

class CreateFeatureRequest private constructor(builder: Builder) {
    val defaultVariation: String? = builder.defaultVariation
    val description: String? = builder.description
    val entityOverrides: Map<String, String>? = builder.entityOverrides
    val evaluationStrategy: FeatureEvaluationStrategy? = builder.evaluationStrategy
    val name: String? = builder.name
    val project: String? = builder.project
    val tags: Map<String, String>? = builder.tags
    /**
     * Each VariationConfig here pairs a name with one of the VariableValue subclasses.
     */
    val variations: List<VariationConfig>? = builder.variations

    public class Builder {
        public var defaultVariation: String? = null
        public var description: String? = null
        public var entityOverrides: Map<String, String>? = null
        public var evaluationStrategy: FeatureEvaluationStrategy? = null
        public var name: String? = null
        public var project: String? = null
        public var tags: Map<String, String>? = null
        public var variations: List<VariationConfig>? = null

        @PublishedApi
        internal fun build(): CreateFeatureRequest = CreateFeatureRequest(this)
    }

    companion object {
        /**
         * Each call uses a fresh Builder, so no settings carry over from one request to the next.
         */
        public operator fun invoke(block: Builder.() -> Unit): CreateFeatureRequest = Builder().apply(block).build()
    }
}
