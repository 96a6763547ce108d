package aws.sdk.kotlin.services.budgets.model

/**
 * Names the action to describe.
 */
data class DescribeBudgetActionRequest(
    val accountId: String? = null,
    val budgetName: String? = null,
    val actionId: String? = null,
)
