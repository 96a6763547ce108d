/*
 * A stateless singleton that lets serializeCalculatedSpendDocument be passed as a (Serializer,
 * CalculatedSpend) -> Unit value, forwarding both arguments as given.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.CalculatedSpend
import aws.smithy.kotlin.runtime.serde.Serializer

internal object BudgetDocumentSerializerSerializeBudgetDocumentCalculatedSpendClosure : (Serializer, CalculatedSpend) -> Unit {
    override operator fun invoke(serializer: Serializer, calculatedSpend: CalculatedSpend) {
        serializeCalculatedSpendDocument(serializer, calculatedSpend)
    }
}
