package aws.sdk.kotlin.services.budgets.model

/**
 * A policy to attach, and the roles, groups and users it applies to.
 */
data class IamActionDefinition(
    val policyArn: String? = null,
    val roles: List<String>? = null,
    val groups: List<String>? = null,
    val users: List<String>? = null,
) {
    class Builder {
        var policyArn: String? = null
        var roles: List<String>? = null
        var groups: List<String>? = null
        var users: List<String>? = null

        /**
         * Every member is optional, so nothing is filled in; a null list and an empty list both
         * pass through as given.
         */
        internal fun correctErrors(): Builder {
            return this
        }

        fun build(): IamActionDefinition = IamActionDefinition(policyArn, roles, groups, users)
    }
}
