package aws.sdk.kotlin.services.budgets.model

/**
 * Names the subscriber to remove from a notification.
 */
data class DeleteSubscriberRequest(
    val accountId: String? = null,
    val budgetName: String? = null,
    val notification: Notification? = null,
    val subscriber: Subscriber? = null,
)
