/*
 * Captures a DescribeBudgetAction operation, the Budgets client and a request so the call can run
 * later as a suspending function taking a CoroutineScope.
 */
package aws.sdk.kotlin.services.budgets

import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionRequest
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import kotlinx.coroutines.CoroutineScope

class DefaultBudgetsClientDescribeBudgetActionInlinedWithRootTraceSpanClosure(
    private val operation: SdkHttpOperation<DescribeBudgetActionRequest, DescribeBudgetActionResponse>,
    private val client: DefaultBudgetsClient,
    private val request: DescribeBudgetActionRequest,
) : suspend (CoroutineScope) -> DescribeBudgetActionResponse {
    override suspend fun invoke(scope: CoroutineScope): DescribeBudgetActionResponse {
        // roundTrip executes the operation with the client's client property as the handler and
        // returns the typed response.
        return operation.roundTrip(client.client, request)
    }
}
