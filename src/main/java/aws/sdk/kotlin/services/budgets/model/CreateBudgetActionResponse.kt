/*
 * Carries the account, the budget and the actionId of a newly created action. correctErrors fills
 * nothing, so an id missing from the response stays null.
 */
package aws.sdk.kotlin.services.budgets.model

/**
 * The id under which CreateBudgetAction stored the action.
 */
data class CreateBudgetActionResponse(
    val accountId: String? = null,
    val budgetName: String? = null,
    val actionId: String? = null,
) {
    class Builder {
        var accountId: String? = null
        var budgetName: String? = null
        var actionId: String? = null

        internal fun correctErrors(): Builder {
            return this
        }

        fun build(): CreateBudgetActionResponse = CreateBudgetActionResponse(accountId, budgetName, actionId)
    }
}
