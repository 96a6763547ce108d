package aws.sdk.kotlin.services.budgets.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * How a budget limit adjusts itself.
 */
data class AutoAdjustData(
    val autoAdjustType: AutoAdjustType,
    val historicalOptions: HistoricalOptions? = null,
    val lastAutoAdjustTime: Instant? = null,
) {
    class Builder {
        var autoAdjustType: AutoAdjustType? = null
        var historicalOptions: HistoricalOptions? = null
        var lastAutoAdjustTime: Instant? = null

        /** Gives each required member still unset a fallback, so a partial response still builds. */
        internal fun correctErrors(): Builder {
            // Only autoAdjustType is required. It falls back to AutoAdjustType with an empty
            // value, while the other two members may stay null.
            if (autoAdjustType == null) autoAdjustType = AutoAdjustType.fromValue("")
            return this
        }

        /**
         * Throws NullPointerException if autoAdjustType is unset and correctErrors has not run.
         */
        fun build(): AutoAdjustData = AutoAdjustData(autoAdjustType!!, historicalOptions, lastAutoAdjustTime)
    }
}
