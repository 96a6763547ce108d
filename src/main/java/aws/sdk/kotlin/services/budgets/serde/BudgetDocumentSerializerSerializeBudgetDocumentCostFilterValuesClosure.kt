/*
 * Writes each string of the wrapped list, in order, as one entry of the ListSerializer it is
 * invoked with.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.smithy.kotlin.runtime.serde.ListSerializer

internal class BudgetDocumentSerializerSerializeBudgetDocumentCostFilterValuesClosure(internal val value: List<String>) : (ListSerializer) -> Unit {
    override fun invoke(listEntry: ListSerializer) {
        value.forEach { listEntry.serializeString(it) }
    }
}
