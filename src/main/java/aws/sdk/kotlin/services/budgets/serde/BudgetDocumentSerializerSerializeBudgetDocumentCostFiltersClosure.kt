package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.Budget
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor

/**
 * Writes each cost filter of the budget as a map entry whose value is its list of strings.
 */
internal class BudgetDocumentSerializerSerializeBudgetDocumentCostFiltersClosure(
    internal val input: Budget,
    internal val COSTFILTERS_C0_DESCRIPTOR: SdkFieldDescriptor,
) : (MapSerializer) -> Unit {
    override fun invoke(mapField: MapSerializer) {
        // A null costFilters writes no entries; otherwise entries go out in the map's iteration
        // order, each with its own values closure.
        input.costFilters?.forEach { (key, value) ->
            mapField.listEntry(key, COSTFILTERS_C0_DESCRIPTOR, BudgetDocumentSerializerSerializeBudgetDocumentCostFilterValuesClosure(value))
        }
    }
}
