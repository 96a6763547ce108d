package aws.sdk.kotlin.services.budgets.model

/**
 * Names the budget to describe.
 */
data class DescribeBudgetRequest(
    val accountId: String? = null,
    val budgetName: String? = null,
)
