package aws.sdk.kotlin.services.budgets.model

/**
 * Asks for one page of an action's history, within a period when one is given.
 */
data class DescribeBudgetActionHistoriesRequest(
    val accountId: String? = null,
    val actionId: String? = null,
    val budgetName: String? = null,
    val maxResults: Int? = null,
    val nextToken: String? = null,
    val timePeriod: TimePeriod? = null,
)
