/*
 * A BudgetsException subclass built only through its Builder, whose optional message goes to the
 * superclass; correctErrors changes nothing.
 */
package aws.sdk.kotlin.services.budgets.model

class DuplicateRecordException private constructor(builder: Builder) : BudgetsException(builder.message) {
    class Builder {
        var message: String? = null

        internal fun correctErrors(): Builder = this

        fun build(): DuplicateRecordException = DuplicateRecordException(this)
    }
}
