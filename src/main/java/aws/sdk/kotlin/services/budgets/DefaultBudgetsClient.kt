/*
 * Sends each Budgets operation over one SdkHttpClient that is built once from the endpoint and
 * shared by every call. Each method builds a new SdkHttpOperation from its own operation's
 * serializer, deserializer and target, and keeps no other state, so calls may come in any order.
 * Six methods run the operation through coroutineScope with a closure object given the operation,
 * this client and the input: the four describe operations, deleteNotification and
 * deleteSubscriber. The other four, createSubscriber, updateSubscriber, tagResource and
 * createBudgetAction, call roundTrip with the client and the input directly. All methods suspend,
 * so callers need a coroutine, as the example gets from runBlocking.
 */
package aws.sdk.kotlin.services.budgets

import aws.sdk.kotlin.services.budgets.model.CreateBudgetActionRequest
import aws.sdk.kotlin.services.budgets.model.CreateBudgetActionResponse
import aws.sdk.kotlin.services.budgets.model.CreateSubscriberRequest
import aws.sdk.kotlin.services.budgets.model.CreateSubscriberResponse
import aws.sdk.kotlin.services.budgets.model.DeleteNotificationRequest
import aws.sdk.kotlin.services.budgets.model.DeleteNotificationResponse
import aws.sdk.kotlin.services.budgets.model.DeleteSubscriberRequest
import aws.sdk.kotlin.services.budgets.model.DeleteSubscriberResponse
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionHistoriesRequest
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionHistoriesResponse
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionRequest
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionResponse
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionsForAccountRequest
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionsForAccountResponse
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetRequest
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetResponse
import aws.sdk.kotlin.services.budgets.model.TagResourceRequest
import aws.sdk.kotlin.services.budgets.model.TagResourceResponse
import aws.sdk.kotlin.services.budgets.model.UpdateSubscriberRequest
import aws.sdk.kotlin.services.budgets.model.UpdateSubscriberResponse
import aws.sdk.kotlin.services.budgets.serde.CreateBudgetActionOperationDeserializer
import aws.sdk.kotlin.services.budgets.serde.CreateBudgetActionOperationSerializer
import aws.sdk.kotlin.services.budgets.serde.CreateSubscriberOperationDeserializer
import aws.sdk.kotlin.services.budgets.serde.CreateSubscriberOperationSerializer
import aws.sdk.kotlin.services.budgets.serde.DeleteNotificationOperationDeserializer
import aws.sdk.kotlin.services.budgets.serde.DeleteNotificationOperationSerializer
import aws.sdk.kotlin.services.budgets.serde.DeleteSubscriberOperationDeserializer
import aws.sdk.kotlin.services.budgets.serde.DeleteSubscriberOperationSerializer
import aws.sdk.kotlin.services.budgets.serde.DescribeBudgetActionHistoriesOperationDeserializer
import aws.sdk.kotlin.services.budgets.serde.DescribeBudgetActionHistoriesOperationSerializer
import aws.sdk.kotlin.services.budgets.serde.DescribeBudgetActionOperationDeserializer
import aws.sdk.kotlin.services.budgets.serde.DescribeBudgetActionOperationSerializer
import aws.sdk.kotlin.services.budgets.serde.DescribeBudgetActionsForAccountOperationDeserializer
import aws.sdk.kotlin.services.budgets.serde.DescribeBudgetActionsForAccountOperationSerializer
import aws.sdk.kotlin.services.budgets.serde.DescribeBudgetOperationDeserializer
import aws.sdk.kotlin.services.budgets.serde.DescribeBudgetOperationSerializer
import aws.sdk.kotlin.services.budgets.serde.TagResourceOperationDeserializer
import aws.sdk.kotlin.services.budgets.serde.TagResourceOperationSerializer
import aws.sdk.kotlin.services.budgets.serde.UpdateSubscriberOperationDeserializer
import aws.sdk.kotlin.services.budgets.serde.UpdateSubscriberOperationSerializer
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import kotlinx.coroutines.coroutineScope

/**
 * A client of the Budgets service at the given endpoint URL, such as "http://127.0.0.1:8080".
 * Each operation is sent as a JSON 1.1 request whose X-Amz-Target header names it.
 */
class DefaultBudgetsClient(endpoint: String) {
    /**
     * The single HTTP client for all operations. roundTrip receives it directly, while the
     * closure-based methods pass this client object instead.
     */
    val client = SdkHttpClient(endpoint)

    suspend fun describeBudget(input: DescribeBudgetRequest): DescribeBudgetResponse {
        // The target is the prefix, a dot and the operation name, so this one reads
        // "Budgets.DescribeBudget".
        val operation = SdkHttpOperation(DescribeBudgetOperationSerializer(), DescribeBudgetOperationDeserializer(), "$TARGET_PREFIX.DescribeBudget")
        // coroutineScope suspends until the closure's block and any child it starts have finished,
        // and it returns the block's value as the response. A failure inside cancels the scope and
        // is rethrown to the caller.
        return coroutineScope(DefaultBudgetsClientDescribeBudgetInlinedWithRootTraceSpanClosure(operation, this, input))
    }

    /**
     * Uses the same closure pattern as describeBudget, with the DeleteNotification serializer,
     * deserializer and target.
     */
    suspend fun deleteNotification(input: DeleteNotificationRequest): DeleteNotificationResponse {
        val operation = SdkHttpOperation(DeleteNotificationOperationSerializer(), DeleteNotificationOperationDeserializer(), "$TARGET_PREFIX.DeleteNotification")
        return coroutineScope(DefaultBudgetsClientDeleteNotificationInlinedWithRootTraceSpanClosure(operation, this, input))
    }

    /**
     * Uses the same closure pattern, with the DeleteSubscriber serializer, deserializer and
     * target.
     */
    suspend fun deleteSubscriber(input: DeleteSubscriberRequest): DeleteSubscriberResponse {
        val operation = SdkHttpOperation(DeleteSubscriberOperationSerializer(), DeleteSubscriberOperationDeserializer(), "$TARGET_PREFIX.DeleteSubscriber")
        return coroutineScope(DefaultBudgetsClientDeleteSubscriberInlinedWithRootTraceSpanClosure(operation, this, input))
    }

    /**
     * Runs roundTrip straight away, with no coroutineScope around it. The response has no members,
     * so returning without an exception is the only result.
     */
    suspend fun createSubscriber(input: CreateSubscriberRequest): CreateSubscriberResponse =
        SdkHttpOperation(CreateSubscriberOperationSerializer(), CreateSubscriberOperationDeserializer(), "$TARGET_PREFIX.CreateSubscriber").roundTrip(client, input)

    suspend fun updateSubscriber(input: UpdateSubscriberRequest): UpdateSubscriberResponse =
        SdkHttpOperation(UpdateSubscriberOperationSerializer(), UpdateSubscriberOperationDeserializer(), "$TARGET_PREFIX.UpdateSubscriber").roundTrip(client, input)

    /**
     * The request carries the resource ARN and a map of tags. Like the two subscriber updates, it
     * returns a response with no members.
     */
    suspend fun tagResource(input: TagResourceRequest): TagResourceResponse =
        SdkHttpOperation(TagResourceOperationSerializer(), TagResourceOperationDeserializer(), "$TARGET_PREFIX.TagResource").roundTrip(client, input)

    /**
     * The actionId in this response is the key that describeBudgetAction and
     * describeBudgetActionHistories take to find the action again.
     */
    suspend fun createBudgetAction(input: CreateBudgetActionRequest): CreateBudgetActionResponse =
        SdkHttpOperation(CreateBudgetActionOperationSerializer(), CreateBudgetActionOperationDeserializer(), "$TARGET_PREFIX.CreateBudgetAction").roundTrip(client, input)

    suspend fun describeBudgetAction(input: DescribeBudgetActionRequest): DescribeBudgetActionResponse {
        val operation = SdkHttpOperation(DescribeBudgetActionOperationSerializer(), DescribeBudgetActionOperationDeserializer(), "$TARGET_PREFIX.DescribeBudgetAction")
        return coroutineScope(DefaultBudgetsClientDescribeBudgetActionInlinedWithRootTraceSpanClosure(operation, this, input))
    }

    /**
     * Sends one request per call and forwards the input's maxResults and nextToken unchanged. To
     * collect every page, a caller must loop until no token comes back, as the example does.
     */
    suspend fun describeBudgetActionsForAccount(input: DescribeBudgetActionsForAccountRequest): DescribeBudgetActionsForAccountResponse {
        val operation = SdkHttpOperation(DescribeBudgetActionsForAccountOperationSerializer(), DescribeBudgetActionsForAccountOperationDeserializer(), "$TARGET_PREFIX.DescribeBudgetActionsForAccount")
        return coroutineScope(DefaultBudgetsClientDescribeBudgetActionsForAccountInlinedWithRootTraceSpanClosure(operation, this, input))
    }

    suspend fun describeBudgetActionHistories(input: DescribeBudgetActionHistoriesRequest): DescribeBudgetActionHistoriesResponse {
        val operation = SdkHttpOperation(DescribeBudgetActionHistoriesOperationSerializer(), DescribeBudgetActionHistoriesOperationDeserializer(), "$TARGET_PREFIX.DescribeBudgetActionHistories")
        return coroutineScope(DefaultBudgetsClientDescribeBudgetActionHistoriesInlinedWithRootTraceSpanClosure(operation, this, input))
    }

    private companion object {
        /**
         * Every target string is this prefix followed by a dot and the operation name.
         */
        const val TARGET_PREFIX = "Budgets"
    }
}
