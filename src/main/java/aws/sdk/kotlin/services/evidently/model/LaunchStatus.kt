/*
 * Five launch states mirroring the wire strings of ExperimentStatus; fromValue matches exactly and
 * throws NoSuchElementException otherwise.
 */
package aws.sdk.kotlin.services.evidently.model

enum class LaunchStatus(val value: String) {
    Created("CREATED"),
    Updating("UPDATING"),
    Running("RUNNING"),
    Completed("COMPLETED"),
    Cancelled("CANCELLED");

    companion object {
        fun fromValue(value: String): LaunchStatus = entries.first { it.value == value }
    }
}
