/*
 * Turns a JSON object holding a threshold type and a numeric value into an ActionThreshold,
 * reading the same two keys that the serializer for this shape writes. Keys may arrive in any
 * order, because each one is routed by descriptor index rather than by position.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.ActionThreshold
import aws.sdk.kotlin.services.budgets.model.ThresholdType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeActionThresholdDocument(deserializer: Deserializer): ActionThreshold {
    val builder = ActionThreshold.Builder()
    val actionThresholdTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ActionThresholdType"))
    val actionThresholdValueDescriptor = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("ActionThresholdValue"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(actionThresholdTypeDescriptor)
        field(actionThresholdValueDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                // The enum arrives as a string, and fromValue maps it to ThresholdType.
                actionThresholdTypeDescriptor.index ->  builder.actionThresholdType = ThresholdType.fromValue(deserializeString())

                // deserializeDouble reads the number as a double, so 80 and 80.0 both give 80.0.
                actionThresholdValueDescriptor.index ->  builder.actionThresholdValue = deserializeDouble()

                // null marks the end of the object, and unknown keys fall to skipValue so the loop
                // keeps going.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
