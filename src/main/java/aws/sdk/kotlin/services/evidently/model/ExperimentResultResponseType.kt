/*
 * Names the statistic a result row carries; each wire value matches its entry name exactly, and
 * fromValue throws NoSuchElementException for anything else, including different casing.
 */
package aws.sdk.kotlin.services.evidently.model

enum class ExperimentResultResponseType(val value: String) {
    Mean("Mean"),
    TreatmentEffect("TreatmentEffect"),
    ConfidenceIntervalUpperBound("ConfidenceIntervalUpperBound"),
    ConfidenceIntervalLowerBound("ConfidenceIntervalLowerBound"),
    PValue("PValue");

    companion object {
        fun fromValue(value: String): ExperimentResultResponseType = entries.first { it.value == value }
    }
}
