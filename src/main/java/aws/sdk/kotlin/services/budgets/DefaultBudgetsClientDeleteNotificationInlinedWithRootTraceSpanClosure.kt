/*
 * Wraps one Budgets DeleteNotification call as a suspending function of a CoroutineScope, holding
 * the operation, client and request until a caller invokes it.
 */
package aws.sdk.kotlin.services.budgets

import aws.sdk.kotlin.services.budgets.model.DeleteNotificationRequest
import aws.sdk.kotlin.services.budgets.model.DeleteNotificationResponse
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import kotlinx.coroutines.CoroutineScope

class DefaultBudgetsClientDeleteNotificationInlinedWithRootTraceSpanClosure(
    private val operation: SdkHttpOperation<DeleteNotificationRequest, DeleteNotificationResponse>,
    private val client: DefaultBudgetsClient,
    private val request: DeleteNotificationRequest,
) : suspend (CoroutineScope) -> DeleteNotificationResponse {
    override suspend fun invoke(scope: CoroutineScope): DeleteNotificationResponse {
        // The operation's roundTrip sends the stored request through the client's client property
        // and returns its result as the response.
        return operation.roundTrip(client.client, request)
    }
}
