/*
 * Single-entry enum whose wire value equals its name; fromValue throws for any other string.
 */
package aws.sdk.kotlin.services.evidently.model

enum class ExperimentReportName(val value: String) {
    BayesianInference("BayesianInference");

    companion object {
        fun fromValue(value: String): ExperimentReportName = entries.first { it.value == value }
    }
}
