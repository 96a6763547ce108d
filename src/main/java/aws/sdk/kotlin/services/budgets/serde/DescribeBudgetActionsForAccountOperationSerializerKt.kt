/*
 * Writes a DescribeBudgetActionsForAccountRequest as a JSON object with AccountId, MaxResults and
 * NextToken, each present only when non-null. MaxResults is written as a JSON number, and the
 * other two as strings. The descriptors are local to each call.
 */
@file:JvmName("DescribeBudgetActionsForAccountOperationSerializerKt")

package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionsForAccountRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON request body for DescribeBudgetActionsForAccount. Null members are left out
 * rather than written as JSON null.
 */
internal fun serializeDescribeBudgetActionsForAccountOperationBody(context: ExecutionContext, input: DescribeBudgetActionsForAccountRequest): ByteArray {
    val serializer = JsonSerializer()
    val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AccountId"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    // Registers the three fields with their JSON names so serializeStruct can write them.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCOUNTID_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Written in this order. For example, maxResults 50 and nextToken "t" with a null
        // accountId give {"MaxResults":50,"NextToken":"t"}.
        input.accountId?.let { field(ACCOUNTID_DESCRIPTOR, it) }
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    // With every member null, the object is written empty.
    return serializer.toByteArray()
}
