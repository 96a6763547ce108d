package aws.sdk.kotlin.services.budgets.model

/**
 * The past periods an auto-adjusting budget looks at.
 */
data class HistoricalOptions(
    val budgetAdjustmentPeriod: Int,
    val lookBackAvailablePeriods: Int? = null,
) {
    class Builder {
        var budgetAdjustmentPeriod: Int? = null
        var lookBackAvailablePeriods: Int? = null

        /** Gives each required member still unset a fallback, so a partial response still builds. */
        internal fun correctErrors(): Builder {
            // budgetAdjustmentPeriod is required; without this step the !! in build throws when a
            // response leaves it out.
            if (budgetAdjustmentPeriod == null) budgetAdjustmentPeriod = 0
            return this
        }

        fun build(): HistoricalOptions = HistoricalOptions(budgetAdjustmentPeriod!!, lookBackAvailablePeriods)
    }
}
