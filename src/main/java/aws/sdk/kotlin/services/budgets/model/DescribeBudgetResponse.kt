/*
 * Holds the optional budget returned by DescribeBudget; its Builder copies that one member across
 * and supplies no default when unset.
 */
package aws.sdk.kotlin.services.budgets.model

/**
 * The budget that DescribeBudget found.
 */
data class DescribeBudgetResponse(
    val budget: Budget? = null,
) {
    class Builder {
        var budget: Budget? = null

        internal fun correctErrors(): Builder {
            return this
        }

        fun build(): DescribeBudgetResponse = DescribeBudgetResponse(budget)
    }
}
