/*
 * Two evaluation strategies with upper snake-case wire values; fromValue throws
 * NoSuchElementException on an unmatched string.
 */
package aws.sdk.kotlin.services.evidently.model

enum class FeatureEvaluationStrategy(val value: String) {
    AllRules("ALL_RULES"),
    DefaultVariation("DEFAULT_VARIATION");

    companion object {
        fun fromValue(value: String): FeatureEvaluationStrategy = entries.first { it.value == value }
    }
}
