/*
 * Decodes one JSON object into an Action by visiting its members in whatever order they arrive and
 * routing each one to the matching builder property. Strings are assigned directly. Enum-kinded
 * members are read as strings and converted through fromValue. Nested structs and Subscriber
 * elements go to their own document readers, which share the same positioned deserializer. Because
 * the function takes a Deserializer rather than bytes, enclosing readers such as the
 * action-history one can call it mid-stream.
 */
@file:JvmName("ActionDocumentDeserializerKt")

package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.Action
import aws.sdk.kotlin.services.budgets.model.ActionStatus
import aws.sdk.kotlin.services.budgets.model.ActionType
import aws.sdk.kotlin.services.budgets.model.ApprovalModel
import aws.sdk.kotlin.services.budgets.model.NotificationType
import aws.sdk.kotlin.services.budgets.model.Subscriber
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeActionDocument(deserializer: Deserializer): Action {
    val builder = Action.Builder()
    // Each descriptor compared in the when below is also registered in OBJ_DESCRIPTOR through
    // field(), so adding a member means adding both a descriptor registration and a branch.
    val ACTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ActionId"))
   val ACTIONTHRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ActionThreshold"))
   val ACTIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ActionType"))
   val APPROVALMODEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ApprovalModel"))
   val BUDGETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BudgetName"))
   val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Definition"))
   val EXECUTIONROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ExecutionRoleArn"))
   val NOTIFICATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("NotificationType"))
   val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
   val SUBSCRIBERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Subscribers"))
   val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ACTIONID_DESCRIPTOR)
	    field(ACTIONTHRESHOLD_DESCRIPTOR)
	    field(ACTIONTYPE_DESCRIPTOR)
	    field(APPROVALMODEL_DESCRIPTOR)
	    field(BUDGETNAME_DESCRIPTOR)
	    field(DEFINITION_DESCRIPTOR)
	    field(EXECUTIONROLEARN_DESCRIPTOR)
	    field(NOTIFICATIONTYPE_DESCRIPTOR)
	    field(STATUS_DESCRIPTOR)
	    field(SUBSCRIBERS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null at the close of the object.
        // Unrecognized keys are skipped, so extra members in a response do not fail decoding.
        while(true) {
            when (findNextFieldIndex()) {
                ACTIONID_DESCRIPTOR.index -> builder.actionId = deserializeString()
		// Passing the same deserializer lets the nested reader consume the whole sub-object before
		// this loop asks for the next field.
		ACTIONTHRESHOLD_DESCRIPTOR.index -> builder.actionThreshold = deserializeActionThresholdDocument(deserializer)
		// Enum-kinded members are read as plain strings first and then converted by the enum's
		// fromValue.
		ACTIONTYPE_DESCRIPTOR.index -> builder.actionType = ActionType.fromValue(deserializeString())
		APPROVALMODEL_DESCRIPTOR.index -> builder.approvalModel = ApprovalModel.fromValue(deserializeString())
		BUDGETNAME_DESCRIPTOR.index -> builder.budgetName = deserializeString()
		DEFINITION_DESCRIPTOR.index -> builder.definition = deserializeDefinitionDocument(deserializer)
		EXECUTIONROLEARN_DESCRIPTOR.index -> builder.executionRoleArn = deserializeString()
		NOTIFICATIONTYPE_DESCRIPTOR.index -> builder.notificationType = NotificationType.fromValue(deserializeString())
		STATUS_DESCRIPTOR.index -> builder.status = ActionStatus.fromValue(deserializeString())
		// A fresh list is built for each occurrence, so an empty JSON array yields an empty list
		// rather than leaving the property unset.
		SUBSCRIBERS_DESCRIPTOR.index -> builder.subscribers =
		    deserializer.deserializeList(SUBSCRIBERS_DESCRIPTOR) {
		        val col0 = ArrayList<Subscriber>()
		        while (hasNextElement()) {
		            // every list element must carry a value
		            val el0 = if (nextHasValue()) { deserializeSubscriberDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'Subscribers'.") }
		            col0.add(el0)
		        }
		        col0
		    }
                null -> break
                else -> skipValue()
            }
        }
    }

    // This step runs only after the object has been fully consumed, so every member present in the
    // input has already been applied to the builder.
    builder.correctErrors()
    return builder.build()
}
