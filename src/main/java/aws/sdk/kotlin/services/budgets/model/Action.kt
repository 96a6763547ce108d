/*
 * Holds a budget action as read back from the service, and every member of it may be null. The
 * Builder collects members one at a time, and build hands them to the constructor in declaration
 * order.
 */
package aws.sdk.kotlin.services.budgets.model

/**
 * A budget action: what runs when its threshold is crossed, and its state.
 */
data class Action(
    val actionId: String? = null,
    val actionThreshold: ActionThreshold? = null,
    val actionType: ActionType? = null,
    val approvalModel: ApprovalModel? = null,
    val budgetName: String? = null,
    val definition: Definition? = null,
    val executionRoleArn: String? = null,
    val notificationType: NotificationType? = null,
    val status: ActionStatus? = null,
    val subscribers: List<Subscriber>? = null,
) {
    class Builder {
        var actionId: String? = null
        var actionThreshold: ActionThreshold? = null
        var actionType: ActionType? = null
        var approvalModel: ApprovalModel? = null
        var budgetName: String? = null
        var definition: Definition? = null
        var executionRoleArn: String? = null
        var notificationType: NotificationType? = null
        var status: ActionStatus? = null
        var subscribers: List<Subscriber>? = null

        /**
         * No member is required, so nothing is filled in. A response that lacks every member still
         * builds an Action whose members are all null.
         */
        internal fun correctErrors(): Builder {
            return this
        }

        /**
         * Arguments go by position, and actionId, budgetName and executionRoleArn are all String,
         * so a swap among them would still compile.
         */
        fun build(): Action = Action(actionId, actionThreshold, actionType, approvalModel, budgetName, definition, executionRoleArn, notificationType, status, subscribers)
    }
}
