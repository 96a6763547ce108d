/*
 * Encodes the request as a JSON object. Six field descriptors are registered in one object
 * descriptor. Each input property that is non-null is then written under its JSON name, with the
 * time period handed to its own struct serializer, and the finished bytes are returned.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionHistoriesRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeDescribeBudgetActionHistoriesOperationBody(context: ExecutionContext, input: DescribeBudgetActionHistoriesRequest): ByteArray {
    val serializer = JsonSerializer()
    val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AccountId"))
    val ACTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ActionId"))
    val BUDGETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BudgetName"))
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val TIMEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimePeriod"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCOUNTID_DESCRIPTOR)
        field(ACTIONID_DESCRIPTOR)
        field(BUDGETNAME_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(TIMEPERIOD_DESCRIPTOR)
    }

    // Null properties are left out instead of written as null; with only budgetName = "b" and
    // maxResults = 5 set, the object holds just BudgetName "b" and MaxResults 5.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.accountId?.let { field(ACCOUNTID_DESCRIPTOR, it) }
        input.actionId?.let { field(ACTIONID_DESCRIPTOR, it) }
        input.budgetName?.let { field(BUDGETNAME_DESCRIPTOR, it) }
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        // The nested struct is written through the same serializer by serializeTimePeriodDocument.
        input.timePeriod?.let { field(TIMEPERIOD_DESCRIPTOR, it, ::serializeTimePeriodDocument) }
    }

    // Called after serializeStruct returns, so the bytes hold the whole object.
    return serializer.toByteArray()
}
