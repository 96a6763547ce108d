/*
 * Turns a DescribeBudgetActionsForAccount call into a value of suspend function type: the three
 * constructor fields fix what is sent, and invoke performs the round trip.
 */
package aws.sdk.kotlin.services.budgets

import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionsForAccountRequest
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionsForAccountResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import kotlinx.coroutines.CoroutineScope

/**
 * All fields are private vals, so one instance always sends the same request with the same
 * operation and client.
 */
class DefaultBudgetsClientDescribeBudgetActionsForAccountInlinedWithRootTraceSpanClosure(
    private val operation: SdkHttpOperation<DescribeBudgetActionsForAccountRequest, DescribeBudgetActionsForAccountResponse>,
    private val client: DefaultBudgetsClient,
    private val request: DescribeBudgetActionsForAccountRequest,
) : suspend (CoroutineScope) -> DescribeBudgetActionsForAccountResponse {
    override suspend fun invoke(scope: CoroutineScope): DescribeBudgetActionsForAccountResponse {
        return operation.roundTrip(client.client, request)
    }
}
