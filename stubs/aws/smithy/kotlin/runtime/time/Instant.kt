// Stand-in for the runtime package aws.smithy.kotlin.runtime.time: only what this library calls.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal

/**
 * Keeps epoch seconds as a BigDecimal and prints them as a plain number, whereas the runtime's
 * Instant prints ISO-8601 text from toString.
 */
class Instant private constructor(internal val epochSeconds: BigDecimal) {
    override fun equals(other: Any?): Boolean = other is Instant && other.epochSeconds == epochSeconds
    override fun hashCode(): Int = epochSeconds.hashCode()
    override fun toString(): String = epochSeconds.toPlainString()

    companion object {
        fun fromEpochSeconds(value: String): Instant = Instant(BigDecimal(value).stripTrailingZeros())
    }
}

enum class TimestampFormat { EPOCH_SECONDS }
