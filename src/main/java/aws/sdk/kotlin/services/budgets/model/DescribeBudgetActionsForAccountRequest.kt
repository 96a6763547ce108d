package aws.sdk.kotlin.services.budgets.model

/**
 * Asks for one page of an account's actions.
 */
data class DescribeBudgetActionsForAccountRequest(
    val accountId: String? = null,
    val maxResults: Int? = null,
    val nextToken: String? = null,
)
