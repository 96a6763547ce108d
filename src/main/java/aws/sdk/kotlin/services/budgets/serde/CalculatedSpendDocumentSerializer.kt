/*
 * Turns a CalculatedSpend into a JSON object whose two members are both Spend objects. The field
 * descriptors are rebuilt on every call, registered in an object descriptor, and then used inside
 * serializeStruct so that each member lands under its JSON name.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.CalculatedSpend
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes CalculatedSpend with the same Spend writer for both members, under the names that
 * deserializeCalculatedSpendDocument reads.
 */
internal fun serializeCalculatedSpendDocument(serializer: Serializer, input: CalculatedSpend) {
    val ACTUALSPEND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ActualSpend"))
    val FORECASTEDSPEND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ForecastedSpend"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTUALSPEND_DESCRIPTOR)
        field(FORECASTEDSPEND_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null spend is left out entirely rather than written as JSON null, so with both members
        // null the result is an empty object.
        input.actualSpend?.let { field(ACTUALSPEND_DESCRIPTOR, it, ::serializeSpendDocument) }
        input.forecastedSpend?.let { field(FORECASTEDSPEND_DESCRIPTOR, it, ::serializeSpendDocument) }
    }
}
