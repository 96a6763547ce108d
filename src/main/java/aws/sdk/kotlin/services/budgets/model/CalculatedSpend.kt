package aws.sdk.kotlin.services.budgets.model

/**
 * What has been spent so far, and what is forecast.
 */
data class CalculatedSpend(
    val actualSpend: Spend? = null,
    val forecastedSpend: Spend? = null,
) {
    /**
     * Both members are optional, so forecastedSpend may be null while actualSpend is set.
     */
    class Builder {
        var actualSpend: Spend? = null
        var forecastedSpend: Spend? = null

        internal fun correctErrors(): Builder {
            return this
        }

        fun build(): CalculatedSpend = CalculatedSpend(actualSpend, forecastedSpend)
    }
}
