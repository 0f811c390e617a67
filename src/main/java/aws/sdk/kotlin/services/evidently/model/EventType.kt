/*
 * Maps dotted wire strings to event kinds; fromValue throws NoSuchElementException when no entry's
 * value equals the input.
 */
package aws.sdk.kotlin.services.evidently.model

enum class EventType(val value: String) {
    AwsEvidentlyEvaluation("aws.evidently.evaluation"),
    AwsEvidentlyCustom("aws.evidently.custom");

    companion object {
        fun fromValue(value: String): EventType = entries.first { it.value == value }
    }
}
