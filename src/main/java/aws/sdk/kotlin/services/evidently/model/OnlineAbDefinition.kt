/*
 * Same shape as OnlineAbConfig, a control name and Long weights per treatment, held by
 * Experiment.onlineAbDefinition and built only through the internal build.
 */
package aws.sdk.kotlin.services.evidently.model

class OnlineAbDefinition private constructor(builder: Builder) {
    val controlTreatmentName: String? = builder.controlTreatmentName
    val treatmentWeights: Map<String, Long>? = builder.treatmentWeights

    public class Builder {
        public var controlTreatmentName: String? = null
        public var treatmentWeights: Map<String, Long>? = null

        @PublishedApi
        internal fun build(): OnlineAbDefinition = OnlineAbDefinition(this)
    }
}
