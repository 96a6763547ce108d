/*
 * Builds the JSON request body of CreateBudgetAction. It declares one field descriptor per request
 * member, registers them in an object descriptor, writes the members that are present in that
 * order, and returns the serializer's bytes. Enum-like members are written as their wire strings,
 * nested structures go through their own document writers, and subscribers become a JSON array.
 */
@file:JvmName("CreateBudgetActionOperationSerializerKt")

package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.CreateBudgetActionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON request body for CreateBudgetAction. Null members are left out rather than
 * written as JSON null.
 */
internal fun serializeCreateBudgetActionOperationBody(context: ExecutionContext, input: CreateBudgetActionRequest): ByteArray {
    val serializer = JsonSerializer()
    val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AccountId"))
    val BUDGETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BudgetName"))
    val NOTIFICATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("NotificationType"))
    val ACTIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ActionType"))
    val ACTIONTHRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ActionThreshold"))
    val DEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Definition"))
    val EXECUTIONROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ExecutionRoleArn"))
    val APPROVALMODEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ApprovalModel"))
    val SUBSCRIBERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Subscribers"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCOUNTID_DESCRIPTOR)
        field(BUDGETNAME_DESCRIPTOR)
        field(NOTIFICATIONTYPE_DESCRIPTOR)
        field(ACTIONTYPE_DESCRIPTOR)
        field(ACTIONTHRESHOLD_DESCRIPTOR)
        field(DEFINITION_DESCRIPTOR)
        field(EXECUTIONROLEARN_DESCRIPTOR)
        field(APPROVALMODEL_DESCRIPTOR)
        field(SUBSCRIBERS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.accountId?.let { field(ACCOUNTID_DESCRIPTOR, it) }
        input.budgetName?.let { field(BUDGETNAME_DESCRIPTOR, it) }
        // Enum-like types are written as their raw value string, so whatever string they carry is
        // sent unchanged.
        input.notificationType?.let { field(NOTIFICATIONTYPE_DESCRIPTOR, it.value) }
        input.actionType?.let { field(ACTIONTYPE_DESCRIPTOR, it.value) }
        // Nested members are handed to their own writer functions, each of which produces the JSON
        // object for that member.
        input.actionThreshold?.let { field(ACTIONTHRESHOLD_DESCRIPTOR, it, ::serializeActionThresholdDocument) }
        input.definition?.let { field(DEFINITION_DESCRIPTOR, it, ::serializeDefinitionDocument) }
        input.executionRoleArn?.let { field(EXECUTIONROLEARN_DESCRIPTOR, it) }
        input.approvalModel?.let { field(APPROVALMODEL_DESCRIPTOR, it.value) }
        // A null subscriber list leaves the key out altogether, but an empty list still writes an
        // empty array.
        input.subscribers?.let { list ->
            listField(SUBSCRIBERS_DESCRIPTOR) {
                // Each Subscriber is wrapped as an SdkSerializable that calls
                // serializeSubscriberDocument, so the array keeps the order of the list.
                list.forEach { serializeSdkSerializable(it.asSdkSerializable(::serializeSubscriberDocument)) }
            }
        }
    }
    // With every member null the result is still an empty JSON object rather than an empty byte
    // array, so the request body is not empty and the Content-Type header is still set.
    return serializer.toByteArray()
}
