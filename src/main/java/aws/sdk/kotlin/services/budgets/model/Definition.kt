package aws.sdk.kotlin.services.budgets.model

/**
 * What an action does: one of an IAM, an SCP or an SSM definition.
 */
data class Definition(
    val iamActionDefinition: IamActionDefinition? = null,
    val scpActionDefinition: ScpActionDefinition? = null,
    val ssmActionDefinition: SsmActionDefinition? = null,
) {
    /**
     * Each definition left unset stays null. The example sets exactly one of them per action.
     */
    class Builder {
        var iamActionDefinition: IamActionDefinition? = null
        var scpActionDefinition: ScpActionDefinition? = null
        var ssmActionDefinition: SsmActionDefinition? = null

        internal fun correctErrors(): Builder {
            return this
        }

        fun build(): Definition = Definition(iamActionDefinition, scpActionDefinition, ssmActionDefinition)
    }
}
