/*
 * One page of an action's history. Passing a non-null nextToken back in the next request's
 * nextToken asks for the following page. correctErrors fills neither member, so both may be null.
 */
package aws.sdk.kotlin.services.budgets.model

/**
 * One page of an action's history.
 */
data class DescribeBudgetActionHistoriesResponse(
    val actionHistories: List<ActionHistory>? = null,
    val nextToken: String? = null,
) {
    class Builder {
        var actionHistories: List<ActionHistory>? = null
        var nextToken: String? = null

        internal fun correctErrors(): Builder {
            return this
        }

        fun build(): DescribeBudgetActionHistoriesResponse = DescribeBudgetActionHistoriesResponse(actionHistories, nextToken)
    }
}
