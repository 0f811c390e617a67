/*
 * One result series: the statistic kind in resultStat applies to every number in values for the
 * given metric and treatment.
 */
package aws.sdk.kotlin.services.evidently.model

class ExperimentResultsData private constructor(builder: Builder) {
    val metricName: String? = builder.metricName
    val resultStat: ExperimentResultResponseType? = builder.resultStat
    val treatmentName: String? = builder.treatmentName
    /**
     * Stored as given; no length or range check happens in this class.
     */
    val values: List<Double>? = builder.values

    public class Builder {
        public var metricName: String? = null
        public var resultStat: ExperimentResultResponseType? = null
        public var treatmentName: String? = null
        public var values: List<Double>? = null

        @PublishedApi
        internal fun build(): ExperimentResultsData = ExperimentResultsData(this)
    }
}
