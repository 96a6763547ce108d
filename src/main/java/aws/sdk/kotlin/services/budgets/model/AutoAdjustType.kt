package aws.sdk.kotlin.services.budgets.model

/**
 * Carries its wire string as sent; no value is listed here, so any string reads back unchanged.
 */
data class AutoAdjustType(val value: String) {
    companion object {
        /**
         * Wraps any string, even an empty one. Equal strings give equal values.
         */
        fun fromValue(value: String): AutoAdjustType = AutoAdjustType(value)
    }
}
