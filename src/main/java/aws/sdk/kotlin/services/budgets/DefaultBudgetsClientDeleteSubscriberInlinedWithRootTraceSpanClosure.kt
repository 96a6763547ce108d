/*
 * Holds a DeleteSubscriber operation, the Budgets client and one request, and runs them together
 * only when invoked as a suspending function of a CoroutineScope.
 */
package aws.sdk.kotlin.services.budgets

import aws.sdk.kotlin.services.budgets.model.DeleteSubscriberRequest
import aws.sdk.kotlin.services.budgets.model.DeleteSubscriberResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import kotlinx.coroutines.CoroutineScope

class DefaultBudgetsClientDeleteSubscriberInlinedWithRootTraceSpanClosure(
    private val operation: SdkHttpOperation<DeleteSubscriberRequest, DeleteSubscriberResponse>,
    private val client: DefaultBudgetsClient,
    private val request: DeleteSubscriberRequest,
) : suspend (CoroutineScope) -> DeleteSubscriberResponse {
    override suspend fun invoke(scope: CoroutineScope): DeleteSubscriberResponse {
        // Delegates to roundTrip, passing the client's client property as the handler and the
        // stored request as the input.
        return operation.roundTrip(client.client, request)
    }
}
