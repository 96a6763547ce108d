package aws.sdk.kotlin.services.budgets.model

/**
 * An amount and its unit.
 */
data class Spend(
    val amount: String,
    val unit: String,
) {
    class Builder {
        var amount: String? = null
        var unit: String? = null

        /** Gives each required member still unset a fallback, so a partial response still builds. */
        internal fun correctErrors(): Builder {
            if (amount == null) amount = ""
            if (unit == null) unit = ""
            return this
        }

        /**
         * Run correctErrors first; if amount or unit is unset, its !! throws NullPointerException.
         */
        fun build(): Spend = Spend(amount!!, unit!!)
    }
}
