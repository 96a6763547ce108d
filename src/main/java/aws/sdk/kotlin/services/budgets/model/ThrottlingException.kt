/*
 * A BudgetsException subclass built only from its Builder's optional message; correctErrors adds
 * no default.
 */
package aws.sdk.kotlin.services.budgets.model

class ThrottlingException private constructor(builder: Builder) : BudgetsException(builder.message) {
    class Builder {
        var message: String? = null

        internal fun correctErrors(): Builder = this

        fun build(): ThrottlingException = ThrottlingException(this)
    }
}
