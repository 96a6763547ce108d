package aws.sdk.kotlin.services.budgets.transform

import aws.sdk.kotlin.services.budgets.model.CalculatedSpend
import aws.smithy.kotlin.runtime.serde.Serializer

/**
 * Object form of serializeCalculatedSpendDocument, passable wherever a (Serializer,
 * CalculatedSpend) function is expected.
 */
internal object CalculatedSpendSerializerFunction : (Serializer, CalculatedSpend) -> Unit {
    override operator fun invoke(serializer: Serializer, calculatedSpend: CalculatedSpend) {
        serializeCalculatedSpendDocument(serializer, calculatedSpend)
    }
}
