/*
 * An empty response whose private constructor leaves Builder.build, taking no input, as the only
 * source.
 */
package aws.sdk.kotlin.services.budgets.model

/**
 * TagResource answers with no members.
 */
class TagResourceResponse private constructor() {
    class Builder {
        internal fun correctErrors(): Builder = this

        fun build(): TagResourceResponse = TagResourceResponse()
    }
}
