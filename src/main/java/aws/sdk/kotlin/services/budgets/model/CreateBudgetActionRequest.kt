package aws.sdk.kotlin.services.budgets.model

/**
 * The action to create on a budget.
 */
data class CreateBudgetActionRequest(
    val accountId: String? = null,
    val budgetName: String? = null,
    val notificationType: NotificationType? = null,
    val actionType: ActionType? = null,
    val actionThreshold: ActionThreshold? = null,
    val definition: Definition? = null,
    val executionRoleArn: String? = null,
    val approvalModel: ApprovalModel? = null,
    val subscribers: List<Subscriber>? = null,
)
