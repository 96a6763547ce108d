/*
 * Writes an ActionThreshold as a JSON object holding its numeric value and, when set, its
 * threshold type as the enum's string value.
 */
package aws.sdk.kotlin.services.budgets.transform

import aws.sdk.kotlin.services.budgets.model.ActionThreshold
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeActionThresholdDocument(serializer: Serializer, input: ActionThreshold) {
    val ACTIONTHRESHOLDTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ActionThresholdType"))
    val ACTIONTHRESHOLDVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("ActionThresholdValue"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIONTHRESHOLDTYPE_DESCRIPTOR)
        field(ACTIONTHRESHOLDVALUE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The value is written every time, while the type is left out when it is null. Output
        // order is value first, then type, whatever the descriptor order.
        field(ACTIONTHRESHOLDVALUE_DESCRIPTOR, input.actionThresholdValue)
        input.actionThresholdType?.let { field(ACTIONTHRESHOLDTYPE_DESCRIPTOR, it.value) }
    }
}
