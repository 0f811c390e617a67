/*
 * One-entry enum for the experiment kind; fromValue throws for any string except its dotted wire
 * value.
 */
package aws.sdk.kotlin.services.evidently.model

enum class ExperimentType(val value: String) {
    AwsEvidentlyOnlineab("aws.evidently.onlineab");

    companion object {
        fun fromValue(value: String): ExperimentType = entries.first { it.value == value }
    }
}
