package aws.sdk.kotlin.services.budgets.model

/**
 * Who a notification reaches, and how.
 */
data class Subscriber(
    val address: String,
    val subscriptionType: SubscriptionType,
) {
    class Builder {
        var address: String? = null
        var subscriptionType: SubscriptionType? = null

        /** Gives each required member still unset a fallback, so a partial response still builds. */
        internal fun correctErrors(): Builder {
            if (address == null) address = ""
            if (subscriptionType == null) subscriptionType = SubscriptionType.fromValue("")
            return this
        }

        /**
         * Run correctErrors first; if address or subscriptionType is unset, its !! throws
         * NullPointerException instead of building.
         */
        fun build(): Subscriber = Subscriber(address!!, subscriptionType!!)
    }
}
