package aws.sdk.kotlin.services.budgets.model

/**
 * Names the notification to delete.
 */
data class DeleteNotificationRequest(
    val accountId: String? = null,
    val budgetName: String? = null,
    val notification: Notification? = null,
)
