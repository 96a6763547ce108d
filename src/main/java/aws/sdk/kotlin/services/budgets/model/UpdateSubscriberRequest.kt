package aws.sdk.kotlin.services.budgets.model

/**
 * Names the subscriber of a notification to replace, and its replacement.
 */
data class UpdateSubscriberRequest(
    val accountId: String? = null,
    val budgetName: String? = null,
    val notification: Notification? = null,
    val oldSubscriber: Subscriber? = null,
    val newSubscriber: Subscriber? = null,
)
