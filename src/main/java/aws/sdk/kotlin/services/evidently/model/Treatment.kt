/*
 * Read-only treatment from Experiment.treatments: a name, a description and a featureVariations
 * string map, where TreatmentConfig uses single feature and variation strings instead.
 */
package aws.sdk.kotlin.services.evidently.model

class Treatment private constructor(builder: Builder) {
    val description: String? = builder.description
    val featureVariations: Map<String, String>? = builder.featureVariations
    val name: String? = builder.name

    public class Builder {
        public var description: String? = null
        public var featureVariations: Map<String, String>? = null
        public var name: String? = null

        @PublishedApi
        internal fun build(): Treatment = Treatment(this)
    }
}
