package aws.sdk.kotlin.services.budgets.model

/**
 * Names the subscriber to add to a notification.
 */
data class CreateSubscriberRequest(
    val accountId: String? = null,
    val budgetName: String? = null,
    val notification: Notification? = null,
    val subscriber: Subscriber? = null,
)
