/*
 * A BudgetsException subclass that only its Builder can create; the single state is the message
 * handed to the superclass.
 */
package aws.sdk.kotlin.services.budgets.model

class InvalidNextTokenException private constructor(builder: Builder) : BudgetsException(builder.message) {
    class Builder {
        var message: String? = null

        internal fun correctErrors(): Builder = this

        fun build(): InvalidNextTokenException = InvalidNextTokenException(this)
    }
}
