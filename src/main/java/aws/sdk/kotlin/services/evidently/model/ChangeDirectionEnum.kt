/*
 * Maps wire strings to change directions; fromValue matches exactly and throws
 * NoSuchElementException for any string that no entry holds.
 */
package aws.sdk.kotlin.services.evidently.model

enum class ChangeDirectionEnum(val value: String) {
    Increase("INCREASE"),
    Decrease("DECREASE");

    companion object {
        fun fromValue(value: String): ChangeDirectionEnum = entries.first { it.value == value }
    }
}
