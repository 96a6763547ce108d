/*
 * Turns one ActionThreshold JSON object into its model. A loop asks for the next known member,
 * reads the threshold type as an enum from its string form and the value as a double, and builds
 * the result once the object is exhausted.
 */
package aws.sdk.kotlin.services.budgets.transform

import aws.sdk.kotlin.services.budgets.model.ActionThreshold
import aws.sdk.kotlin.services.budgets.model.ThresholdType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeActionThresholdDocument(deserializer: Deserializer): ActionThreshold {
    val builder = ActionThreshold.Builder()
    val ACTIONTHRESHOLDTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ActionThresholdType"))
    val ACTIONTHRESHOLDVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("ActionThresholdValue"))
    // The order of registration here sets the indices matched in the when below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIONTHRESHOLDTYPE_DESCRIPTOR)
        field(ACTIONTHRESHOLDVALUE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A member absent from the input is never assigned, so its builder field is left
                // untouched.
                ACTIONTHRESHOLDTYPE_DESCRIPTOR.index -> builder.actionThresholdType = ThresholdType.fromValue(deserializeString())
                ACTIONTHRESHOLDVALUE_DESCRIPTOR.index -> builder.actionThresholdValue = deserializeDouble()
                // A null index ends the object, and unrecognized members are skipped so later
                // members still parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
