package aws.sdk.kotlin.services.budgets.model

/**
 * An SSM action on instances in a region.
 */
data class SsmActionDefinition(
    val actionSubType: ActionSubType,
    val instanceIds: List<String>,
    val region: String,
) {
    class Builder {
        var actionSubType: ActionSubType? = null
        var instanceIds: List<String>? = null
        var region: String? = null

        /** Gives each required member still unset a fallback, so a partial response still builds. */
        internal fun correctErrors(): Builder {
            if (actionSubType == null) actionSubType = ActionSubType.fromValue("")
            if (instanceIds == null) instanceIds = emptyList()
            if (region == null) region = ""
            return this
        }

        /**
         * This needs correctErrors to have run, or any unset member makes its !! throw; after it
         * runs, instanceIds is at worst an empty list.
         */
        fun build(): SsmActionDefinition = SsmActionDefinition(actionSubType!!, instanceIds!!, region!!)
    }
}
