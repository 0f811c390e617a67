/*
 * Two project states; fromValue gives the exact match or throws NoSuchElementException.
 */
package aws.sdk.kotlin.services.evidently.model

enum class ProjectStatus(val value: String) {
    Available("AVAILABLE"),
    Updating("UPDATING");

    companion object {
        fun fromValue(value: String): ProjectStatus = entries.first { it.value == value }
    }
}
