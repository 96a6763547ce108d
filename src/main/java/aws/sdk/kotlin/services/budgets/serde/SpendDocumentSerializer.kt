/*
 * Writes a Spend into a caller-supplied Serializer as a JSON object with Amount and Unit strings;
 * it is the counterpart of deserializeSpendDocument.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.Spend
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes Spend as a JSON object; both members are required and always written.
 */
internal fun serializeSpendDocument(serializer: Serializer, input: Spend) {
    val AMOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Amount"))
    val UNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Unit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AMOUNT_DESCRIPTOR)
        field(UNIT_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Amount is passed as a string, so text such as "12.50" is written quoted, exactly as
        // held, not as a JSON number.
        field(AMOUNT_DESCRIPTOR, input.amount)
        field(UNIT_DESCRIPTOR, input.unit)
    }
}
