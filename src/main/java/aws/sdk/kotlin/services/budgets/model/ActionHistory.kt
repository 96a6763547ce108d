/*
 * Holds one history event of an action. Every member is nullable, so correctErrors has nothing to
 * fill and build passes the four members straight through.
 */
package aws.sdk.kotlin.services.budgets.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * One event in the history of a budget action.
 */
data class ActionHistory(
    val actionHistoryDetails: ActionHistoryDetails? = null,
    val eventType: EventType? = null,
    val status: ActionStatus? = null,
    val timestamp: Instant? = null,
) {
    class Builder {
        var actionHistoryDetails: ActionHistoryDetails? = null
        var eventType: EventType? = null
        var status: ActionStatus? = null
        var timestamp: Instant? = null

        internal fun correctErrors(): Builder {
            return this
        }

        fun build(): ActionHistory = ActionHistory(actionHistoryDetails, eventType, status, timestamp)
    }
}
