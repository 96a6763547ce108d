package aws.sdk.kotlin.services.budgets.model

/**
 * A notification together with the subscribers it reaches.
 */
data class NotificationWithSubscribers(
    val notification: Notification? = null,
    val subscribers: List<Subscriber>? = null,
)
