/*
 * Five experiment states with upper-case wire values; fromValue matches exactly, so a lower-case
 * string throws NoSuchElementException.
 */
package aws.sdk.kotlin.services.evidently.model

enum class ExperimentStatus(val value: String) {
    Created("CREATED"),
    Updating("UPDATING"),
    Running("RUNNING"),
    Completed("COMPLETED"),
    Cancelled("CANCELLED");

    companion object {
        fun fromValue(value: String): ExperimentStatus = entries.first { it.value == value }
    }
}
