/*
 * Writes an ActionThreshold as a JSON object with the two keys its deserializer reads. The enum is
 * written as the wire string taken from its value property.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.ActionThreshold
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeActionThresholdDocument(serializer: Serializer, input: ActionThreshold) {
    val actionThresholdTypeDesc = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ActionThresholdType"))
    val actionThresholdValueDesc = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("ActionThresholdValue"))
    val objDesc = SdkObjectDescriptor.build {
        field(actionThresholdTypeDesc)
        field(actionThresholdValueDesc)
    }

    // Keys are written in call order, value before type, not in registration order. The
    // deserializer matches keys by name, so either order reads back to the same object.
    serializer.serializeStruct(objDesc) {
        field(actionThresholdValueDesc, input.actionThresholdValue)
        field(actionThresholdTypeDesc, input.actionThresholdType.value)
    }
}
