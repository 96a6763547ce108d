/*
 * Wraps the AutoAdjustData writer as a stateless object of type (Serializer, AutoAdjustData) ->
 * Unit that writes nothing itself and passes every call through unchanged.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.AutoAdjustData
import aws.smithy.kotlin.runtime.serde.Serializer

// Function reference to serializeAutoAdjustDataDocument, used for the autoAdjustData field
internal object BudgetDocumentSerializerSerializeBudgetDocumentAutoAdjustDataClosure : (Serializer, AutoAdjustData) -> Unit {
    override fun invoke(serializer: Serializer, input: AutoAdjustData) {
        serializeAutoAdjustDataDocument(serializer, input)
    }
}
