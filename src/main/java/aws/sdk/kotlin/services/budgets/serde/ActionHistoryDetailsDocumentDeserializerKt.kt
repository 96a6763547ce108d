/*
 * Decodes an action-history entry made of a full nested Action object and a Message string.
 * Members are read in any order, and unknown members are skipped.
 */
@file:JvmName("ActionHistoryDetailsDocumentDeserializerKt")

package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.ActionHistoryDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeActionHistoryDetailsDocument(deserializer: Deserializer): ActionHistoryDetails {
    val builder = ActionHistoryDetails.Builder()
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Action"))
   val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
   val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ACTION_DESCRIPTOR)
	    field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while(true) {
            when (findNextFieldIndex()) {
                // deserializeActionDocument reads from the same deserializer and consumes the
                // whole sub-object, including its own finalization and build, before this loop
                // continues.
                ACTION_DESCRIPTOR.index -> builder.action = deserializeActionDocument(deserializer)
		MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
