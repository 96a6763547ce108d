/*
 * Holds nothing and can be built only through its Builder, since the constructor is private.
 */
package aws.sdk.kotlin.services.budgets.model

/**
 * CreateSubscriber answers with no members.
 */
class CreateSubscriberResponse private constructor() {
    class Builder {
        internal fun correctErrors(): Builder = this

        fun build(): CreateSubscriberResponse = CreateSubscriberResponse()
    }
}
