/*
 * Caller-side A/B split: a control treatment name plus Long weights keyed by treatment name, used
 * as CreateExperimentRequest.onlineAbConfig.
 */
package aws.sdk.kotlin.services.evidently.model

class OnlineAbConfig private constructor(builder: Builder) {
    val controlTreatmentName: String? = builder.controlTreatmentName
    /**
     * This class does not check that the keys match treatment names or what the weights add up to.
     */
    val treatmentWeights: Map<String, Long>? = builder.treatmentWeights

    public class Builder {
        public var controlTreatmentName: String? = null
        public var treatmentWeights: Map<String, Long>? = null

        @PublishedApi
        internal fun build(): OnlineAbConfig = OnlineAbConfig(this)
    }

    companion object {
        public operator fun invoke(block: Builder.() -> Unit): OnlineAbConfig = Builder().apply(block).build()
    }
}
