/*
 * Turns a finished CreateNotification HTTP call into a response. Non-success statuses go to
 * throwCreateNotificationError, which always throws; a success yields a response built without
 * reading the body.
 */
package aws.sdk.kotlin.services.budgets.transform

import aws.sdk.kotlin.services.budgets.model.CreateNotificationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateNotificationOperationDeserializer : HttpDeserialize<CreateNotificationResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateNotificationResponse {
        val response = call.response
        // The helper returns Nothing, so execution passes this line only on a success status.
        if (!response.status.isSuccess()) throwCreateNotificationError(context, call)

        val builder = CreateNotificationResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
