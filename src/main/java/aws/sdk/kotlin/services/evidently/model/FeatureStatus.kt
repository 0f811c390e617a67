/*
 * Two feature states; fromValue returns the exact match or throws NoSuchElementException.
 */
package aws.sdk.kotlin.services.evidently.model

enum class FeatureStatus(val value: String) {
    Available("AVAILABLE"),
    Updating("UPDATING");

    companion object {
        fun fromValue(value: String): FeatureStatus = entries.first { it.value == value }
    }
}
