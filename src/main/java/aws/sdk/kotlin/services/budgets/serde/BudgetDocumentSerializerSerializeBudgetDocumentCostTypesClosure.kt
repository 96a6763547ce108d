/*
 * A stateless function object that passes each serializer and CostTypes straight through to
 * serializeCostTypesDocument, adding no output of its own.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.CostTypes
import aws.smithy.kotlin.runtime.serde.Serializer

internal object BudgetDocumentSerializerSerializeBudgetDocumentCostTypesClosure : (Serializer, CostTypes) -> Unit {
    override operator fun invoke(serializer: Serializer, costTypes: CostTypes) {
        serializeCostTypesDocument(serializer, costTypes)
    }
}
