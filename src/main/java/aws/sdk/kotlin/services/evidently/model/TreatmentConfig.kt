/*
 * Caller-side treatment for CreateExperimentRequest.treatments, naming one feature and one
 * variation as plain strings that nothing here validates.
 */
package aws.sdk.kotlin.services.evidently.model

class TreatmentConfig private constructor(builder: Builder) {
    val description: String? = builder.description
    val feature: String? = builder.feature
    val name: String? = builder.name
    val variation: String? = builder.variation

    public class Builder {
        public var description: String? = null
        public var feature: String? = null
        public var name: String? = null
        public var variation: String? = null

        @PublishedApi
        internal fun build(): TreatmentConfig = TreatmentConfig(this)
    }

    companion object {
        /**
         * For example, TreatmentConfig { name = "B"; feature = "f"; variation = "v2" } leaves
         * description null.
         */
        public operator fun invoke(block: Builder.() -> Unit): TreatmentConfig = Builder().apply(block).build()
    }
}
