/*
 * Defers a DescribeBudgetActionHistories call: the constructor captures the operation, client and
 * request, and invoke, a suspending function of a CoroutineScope, performs the call.
 */
package aws.sdk.kotlin.services.budgets

import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionHistoriesRequest
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionHistoriesResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing the suspend function type lets an instance be passed wherever such a lambda is
 * expected.
 */
class DefaultBudgetsClientDescribeBudgetActionHistoriesInlinedWithRootTraceSpanClosure(
    private val operation: SdkHttpOperation<DescribeBudgetActionHistoriesRequest, DescribeBudgetActionHistoriesResponse>,
    private val client: DefaultBudgetsClient,
    private val request: DescribeBudgetActionHistoriesRequest,
) : suspend (CoroutineScope) -> DescribeBudgetActionHistoriesResponse {
    override suspend fun invoke(scope: CoroutineScope): DescribeBudgetActionHistoriesResponse {
        // Each call to invoke runs the same stored request through roundTrip again.
        return operation.roundTrip(client.client, request)
    }
}
