/*
 * A BudgetsException subclass whose Builder carries only the message handed to the base
 * constructor.
 */
package aws.sdk.kotlin.services.budgets.model

class AccessDeniedException private constructor(builder: Builder) : BudgetsException(builder.message) {
    class Builder {
        var message: String? = null

        internal fun correctErrors(): Builder = this

        fun build(): AccessDeniedException = AccessDeniedException(this)
    }
}
