// Stand-in for the runtime's time package: an instant kept as java.time.Instant.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal

enum class TimestampFormat { EPOCH_SECONDS }

class Instant private constructor(private val value: java.time.Instant) {
    /** Whole seconds, with the fraction after a point only when there is one. */
    fun toEpochSecondsString(): String =
        BigDecimal.valueOf(value.epochSecond).add(BigDecimal.valueOf(value.nano.toLong(), 9)).stripTrailingZeros().toPlainString()

    override fun equals(other: Any?): Boolean = other is Instant && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()

    companion object {
        /** Reads a decimal count of seconds since the epoch, such as "60" or "1.5". */
        fun fromEpochSeconds(seconds: String): Instant {
            val decimal = BigDecimal(seconds)
            val whole = decimal.setScale(0, java.math.RoundingMode.FLOOR)
            val nanos = decimal.subtract(whole).movePointRight(9).toInt()
            return Instant(java.time.Instant.ofEpochSecond(whole.toLong(), nanos.toLong()))
        }
    }
}
