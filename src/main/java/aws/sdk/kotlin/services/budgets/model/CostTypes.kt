/*
 * Records which kinds of cost a budget counts, as eleven Boolean flags. Each flag is nullable, so
 * a flag that was never set stays null and is not the same as false.
 */
package aws.sdk.kotlin.services.budgets.model

/**
 * Which kinds of cost a budget counts.
 */
data class CostTypes(
    val includeCredit: Boolean? = null,
    val includeDiscount: Boolean? = null,
    val includeOtherSubscription: Boolean? = null,
    val includeRecurring: Boolean? = null,
    val includeRefund: Boolean? = null,
    val includeSubscription: Boolean? = null,
    val includeSupport: Boolean? = null,
    val includeTax: Boolean? = null,
    val includeUpfront: Boolean? = null,
    val useAmortized: Boolean? = null,
    val useBlended: Boolean? = null,
) {
    class Builder {
        var includeCredit: Boolean? = null
        var includeDiscount: Boolean? = null
        var includeOtherSubscription: Boolean? = null
        var includeRecurring: Boolean? = null
        var includeRefund: Boolean? = null
        var includeSubscription: Boolean? = null
        var includeSupport: Boolean? = null
        var includeTax: Boolean? = null
        var includeUpfront: Boolean? = null
        var useAmortized: Boolean? = null
        var useBlended: Boolean? = null

        /**
         * Every flag is optional, so no fallback is filled in and unset flags stay null.
         */
        internal fun correctErrors(): Builder {
            return this
        }

        /**
         * All eleven arguments are Boolean?, so the compiler cannot catch two that are swapped.
         * Their order must match the constructor's, from includeCredit to useBlended.
         */
        fun build(): CostTypes = CostTypes(includeCredit, includeDiscount, includeOtherSubscription, includeRecurring, includeRefund, includeSubscription, includeSupport, includeTax, includeUpfront, useAmortized, useBlended)
    }
}
