/*
 * One report entry tying a report name to a metric and a treatment, with its body kept as an
 * unparsed string in content.
 */
package aws.sdk.kotlin.services.evidently.model

class ExperimentReport private constructor(builder: Builder) {
    val content: String? = builder.content
    val metricName: String? = builder.metricName
    /**
     * ExperimentReportName has one entry, BayesianInference.
     */
    val reportName: ExperimentReportName? = builder.reportName
    val treatmentName: String? = builder.treatmentName

    public class Builder {
        public var content: String? = null
        public var metricName: String? = null
        public var reportName: ExperimentReportName? = null
        public var treatmentName: String? = null

        @PublishedApi
        internal fun build(): ExperimentReport = ExperimentReport(this)
    }
}
