/*
 * A BudgetsException subclass whose private constructor leaves the Builder as the only way in; it
 * carries just a message.
 */
package aws.sdk.kotlin.services.budgets.model

class ServiceQuotaExceededException private constructor(builder: Builder) : BudgetsException(builder.message) {
    class Builder {
        var message: String? = null

        internal fun correctErrors(): Builder = this

        fun build(): ServiceQuotaExceededException = ServiceQuotaExceededException(this)
    }
}
