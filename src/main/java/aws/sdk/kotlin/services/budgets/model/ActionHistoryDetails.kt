package aws.sdk.kotlin.services.budgets.model

/**
 * The action as it stood at a history event, with a message.
 */
data class ActionHistoryDetails(
    val action: Action? = null,
    val message: String? = null,
) {
    /**
     * Both members are optional. build never fails, and unset ones stay null.
     */
    class Builder {
        var action: Action? = null
        var message: String? = null

        internal fun correctErrors(): Builder {
            return this
        }

        fun build(): ActionHistoryDetails = ActionHistoryDetails(action, message)
    }
}
