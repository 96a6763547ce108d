package aws.sdk.kotlin.services.budgets.model

/**
 * Carries its wire string as sent; no value is listed here, so any string reads back unchanged.
 */
data class Metric(val value: String) {
    companion object {
        /**
         * Never throws, and equal strings give equal values because this is a data class.
         */
        fun fromValue(value: String): Metric = Metric(value)
    }
}
