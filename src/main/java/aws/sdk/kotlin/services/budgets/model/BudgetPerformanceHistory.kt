/*
 * Holds a budget's settings together with budgetedAndActualAmountsList, a list of budgeted and
 * actual amounts per period. Unlike Budget, every member here is nullable, including name, type
 * and time unit.
 */
package aws.sdk.kotlin.services.budgets.model

/**
 * The budgeted and actual amounts of a budget over its periods.
 */
data class BudgetPerformanceHistory(
    val billingViewArn: String? = null,
    val budgetName: String? = null,
    val budgetType: BudgetType? = null,
    val budgetedAndActualAmountsList: List<BudgetedAndActualAmounts>? = null,
    val costFilters: Map<String, List<String>>? = null,
    val costTypes: CostTypes? = null,
    val filterExpression: Expression? = null,
    val metrics: List<Metric>? = null,
    val timeUnit: TimeUnit? = null,
) {
    class Builder {
        var billingViewArn: String? = null
        var budgetName: String? = null
        var budgetType: BudgetType? = null
        var budgetedAndActualAmountsList: List<BudgetedAndActualAmounts>? = null
        var costFilters: Map<String, List<String>>? = null
        var costTypes: CostTypes? = null
        var filterExpression: Expression? = null
        var metrics: List<Metric>? = null
        var timeUnit: TimeUnit? = null

        /**
         * No member is required, so this returns the builder as it is and a partial response
         * builds without fallbacks.
         */
        internal fun correctErrors(): Builder {
            return this
        }

        /**
         * billingViewArn and budgetName are both String and go by position, so their order must
         * match the constructor's.
         */
        fun build(): BudgetPerformanceHistory = BudgetPerformanceHistory(billingViewArn, budgetName, budgetType, budgetedAndActualAmountsList, costFilters, costTypes, filterExpression, metrics, timeUnit)
    }
}
