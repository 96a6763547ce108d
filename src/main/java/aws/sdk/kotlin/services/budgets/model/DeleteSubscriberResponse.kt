/*
 * Holds nothing and can be built only through its Builder, since the constructor is private.
 */
package aws.sdk.kotlin.services.budgets.model

/**
 * DeleteSubscriber answers with no members.
 */
class DeleteSubscriberResponse private constructor() {
    class Builder {
        internal fun correctErrors(): Builder = this

        fun build(): DeleteSubscriberResponse = DeleteSubscriberResponse()
    }
}
