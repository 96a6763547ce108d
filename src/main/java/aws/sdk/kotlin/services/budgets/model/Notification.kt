package aws.sdk.kotlin.services.budgets.model

/**
 * A notification of a budget: what it compares and at which threshold.
 */
data class Notification(
    val notificationType: NotificationType,
    val threshold: Double,
    val thresholdType: ThresholdType? = null,
)
