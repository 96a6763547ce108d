/*
 * Holds an optional start and end Instant; its Builder copies both straight into the data class,
 * and correctErrors fills in neither when it is unset.
 */
package aws.sdk.kotlin.services.budgets.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * The start and end of a period.
 */
data class TimePeriod(
    val start: Instant? = null,
    val end: Instant? = null,
) {
    class Builder {
        var start: Instant? = null
        var end: Instant? = null

        internal fun correctErrors(): Builder {
            return this
        }

        fun build(): TimePeriod = TimePeriod(start, end)
    }
}
