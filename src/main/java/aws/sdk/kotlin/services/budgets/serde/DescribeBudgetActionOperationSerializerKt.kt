/*
 * Writes a DescribeBudgetActionRequest as a JSON object of up to three string members: AccountId,
 * BudgetName and ActionId. Null members are skipped, and the descriptors are rebuilt on every
 * call.
 */
@file:JvmName("DescribeBudgetActionOperationSerializerKt")

package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON request body for DescribeBudgetAction. Null members are left out rather than
 * written as JSON null.
 */
internal fun serializeDescribeBudgetActionOperationBody(context: ExecutionContext, input: DescribeBudgetActionRequest): ByteArray {
    val serializer = JsonSerializer()
    val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AccountId"))
    val BUDGETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BudgetName"))
    val ACTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ActionId"))
    // Registers the fields with their JSON names for serializeStruct.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCOUNTID_DESCRIPTOR)
        field(BUDGETNAME_DESCRIPTOR)
        field(ACTIONID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Written in this order. For example, accountId "123", budgetName "b" and actionId "a"
        // give {"AccountId":"123","BudgetName":"b","ActionId":"a"}.
        input.accountId?.let { field(ACCOUNTID_DESCRIPTOR, it) }
        input.budgetName?.let { field(BUDGETNAME_DESCRIPTOR, it) }
        input.actionId?.let { field(ACTIONID_DESCRIPTOR, it) }
    }
    // When all three members are null, the object has no members.
    return serializer.toByteArray()
}
