/*
 * Models a budget in which budgetName, budgetType and timeUnit are required and every other member
 * may be null. The Builder keeps all members nullable so they can be set in any order. build
 * asserts the three required members with !!, so correctErrors, or setting them by hand, must come
 * first or build throws NullPointerException.
 */
package aws.sdk.kotlin.services.budgets.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * A budget: its limit, filters, period and health.
 */
data class Budget(
    val autoAdjustData: AutoAdjustData? = null,
    val billingViewArn: String? = null,
    val budgetLimit: Spend? = null,
    val budgetName: String,
    val budgetType: BudgetType,
    val calculatedSpend: CalculatedSpend? = null,
    val costFilters: Map<String, List<String>>? = null,
    val costTypes: CostTypes? = null,
    val filterExpression: Expression? = null,
    val healthStatus: HealthStatus? = null,
    val lastUpdatedTime: Instant? = null,
    val metrics: List<Metric>? = null,
    val plannedBudgetLimits: Map<String, Spend>? = null,
    val timePeriod: TimePeriod? = null,
    val timeUnit: TimeUnit,
) {
    class Builder {
        var autoAdjustData: AutoAdjustData? = null
        var billingViewArn: String? = null
        var budgetLimit: Spend? = null
        var budgetName: String? = null
        var budgetType: BudgetType? = null
        var calculatedSpend: CalculatedSpend? = null
        var costFilters: Map<String, List<String>>? = null
        var costTypes: CostTypes? = null
        var filterExpression: Expression? = null
        var healthStatus: HealthStatus? = null
        var lastUpdatedTime: Instant? = null
        var metrics: List<Metric>? = null
        var plannedBudgetLimits: Map<String, Spend>? = null
        var timePeriod: TimePeriod? = null
        var timeUnit: TimeUnit? = null

        /** Gives each required member still unset a fallback, so a partial response still builds. */
        internal fun correctErrors(): Builder {
            // Each fallback applies only while its member is still null, so a value that was
            // already read is never overwritten.
            if (budgetName == null) budgetName = ""
            // The type and time-unit fallbacks come from fromValue, which wraps the given string
            // unchanged, so these members end up non-null.
            if (budgetType == null) budgetType = BudgetType.fromValue("")
            if (timeUnit == null) timeUnit = TimeUnit.fromValue("")
            return this
        }

        /**
         * Arguments are positional and must follow the constructor's order. billingViewArn and
         * budgetName are both String, so swapping them would still compile.
         */
        fun build(): Budget = Budget(autoAdjustData, billingViewArn, budgetLimit, budgetName!!, budgetType!!, calculatedSpend, costFilters, costTypes, filterExpression, healthStatus, lastUpdatedTime, metrics, plannedBudgetLimits, timePeriod, timeUnit!!)
    }
}
