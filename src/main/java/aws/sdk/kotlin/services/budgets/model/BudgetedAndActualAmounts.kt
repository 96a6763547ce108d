/*
 * Pairs the budgeted and the actual Spend of one period with that period. All three members are
 * optional, so correctErrors leaves the Builder unchanged.
 */
package aws.sdk.kotlin.services.budgets.model

/**
 * The budgeted and the actual amount of one period.
 */
data class BudgetedAndActualAmounts(
    val actualAmount: Spend? = null,
    val budgetedAmount: Spend? = null,
    val timePeriod: TimePeriod? = null,
) {
    class Builder {
        var actualAmount: Spend? = null
        var budgetedAmount: Spend? = null
        var timePeriod: TimePeriod? = null

        internal fun correctErrors(): Builder {
            return this
        }

        fun build(): BudgetedAndActualAmounts = BudgetedAndActualAmounts(actualAmount, budgetedAmount, timePeriod)
    }
}
