/*
 * Binds a DescribeBudget operation, the Budgets client and one request into a suspending function
 * of a CoroutineScope that performs the call when invoked.
 */
package aws.sdk.kotlin.services.budgets

import aws.sdk.kotlin.services.budgets.model.DescribeBudgetRequest
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import kotlinx.coroutines.CoroutineScope

class DefaultBudgetsClientDescribeBudgetInlinedWithRootTraceSpanClosure(
    private val operation: SdkHttpOperation<DescribeBudgetRequest, DescribeBudgetResponse>,
    private val client: DefaultBudgetsClient,
    private val request: DescribeBudgetRequest,
) : suspend (CoroutineScope) -> DescribeBudgetResponse {
    override suspend fun invoke(scope: CoroutineScope): DescribeBudgetResponse {
        // Returns roundTrip's result directly, so any exception it throws reaches the caller of
        // invoke unchanged.
        return operation.roundTrip(client.client, request)
    }
}
