/*
 * An empty response that only Builder.build can create, since the constructor is private and takes
 * nothing.
 */
package aws.sdk.kotlin.services.budgets.model

/**
 * UpdateSubscriber answers with no members.
 */
class UpdateSubscriberResponse private constructor() {
    class Builder {
        internal fun correctErrors(): Builder = this

        fun build(): UpdateSubscriberResponse = UpdateSubscriberResponse()
    }
}
