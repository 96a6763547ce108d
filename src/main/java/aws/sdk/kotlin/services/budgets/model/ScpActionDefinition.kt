package aws.sdk.kotlin.services.budgets.model

/**
 * A service control policy and the targets it applies to.
 */
data class ScpActionDefinition(
    val policyId: String? = null,
    val targetIds: List<String>? = null,
) {
    class Builder {
        var policyId: String? = null
        var targetIds: List<String>? = null

        /**
         * Both members are optional, so an untouched builder builds with policyId and targetIds
         * null.
         */
        internal fun correctErrors(): Builder {
            return this
        }

        fun build(): ScpActionDefinition = ScpActionDefinition(policyId, targetIds)
    }
}
