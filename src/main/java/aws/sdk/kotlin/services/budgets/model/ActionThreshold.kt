package aws.sdk.kotlin.services.budgets.model

/**
 * The value at which an action runs, and how that value is read.
 */
data class ActionThreshold(
    val actionThresholdType: ThresholdType,
    val actionThresholdValue: Double,
) {
    class Builder {
        var actionThresholdType: ThresholdType? = null
        var actionThresholdValue: Double? = null

        /** Gives each required member still unset a fallback, so a partial response still builds. */
        internal fun correctErrors(): Builder {
            if (actionThresholdType == null) actionThresholdType = ThresholdType.fromValue("")
            // A missing value reads as 0.0, which cannot be told apart from a value sent as 0.0.
            if (actionThresholdValue == null) actionThresholdValue = 0.0
            return this
        }

        /**
         * Throws NullPointerException if either member is unset and correctErrors has not run.
         */
        fun build(): ActionThreshold = ActionThreshold(actionThresholdType!!, actionThresholdValue!!)
    }
}
