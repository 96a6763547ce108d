/*
 * A BudgetsException subclass built only through its Builder, whose message becomes the
 * exception's message.
 */
package aws.sdk.kotlin.services.budgets.model

class BillingViewHealthStatusException private constructor(builder: Builder) : BudgetsException(builder.message) {
    class Builder {
        var message: String? = null

        internal fun correctErrors(): Builder = this

        fun build(): BillingViewHealthStatusException = BillingViewHealthStatusException(this)
    }
}
