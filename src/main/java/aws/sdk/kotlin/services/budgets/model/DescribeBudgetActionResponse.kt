/*
 * Wraps the Action that was found, together with its account and budget names. correctErrors fills
 * nothing, so the action stays null when the response lacks it.
 */
package aws.sdk.kotlin.services.budgets.model

/**
 * The action that DescribeBudgetAction found.
 */
data class DescribeBudgetActionResponse(
    val accountId: String? = null,
    val budgetName: String? = null,
    val action: Action? = null,
) {
    class Builder {
        var accountId: String? = null
        var budgetName: String? = null
        var action: Action? = null

        internal fun correctErrors(): Builder {
            return this
        }

        fun build(): DescribeBudgetActionResponse = DescribeBudgetActionResponse(accountId, budgetName, action)
    }
}
