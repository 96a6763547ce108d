/*
 * One page of an account's actions. The example sends nextToken back until it comes back null, and
 * it reads actions with ?. because the list may be null.
 */
package aws.sdk.kotlin.services.budgets.model

/**
 * One page of an account's actions.
 */
data class DescribeBudgetActionsForAccountResponse(
    val actions: List<Action>? = null,
    val nextToken: String? = null,
) {
    class Builder {
        var actions: List<Action>? = null
        var nextToken: String? = null

        internal fun correctErrors(): Builder {
            return this
        }

        fun build(): DescribeBudgetActionsForAccountResponse = DescribeBudgetActionsForAccountResponse(actions, nextToken)
    }
}
