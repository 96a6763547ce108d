package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.DeleteNotificationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a DeleteNotification HTTP response into its response object. A successful body is never
 * read, so the result holds nothing from the payload.
 */
class DeleteNotificationOperationDeserializer : HttpDeserializer.NonStreaming<DeleteNotificationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteNotificationResponse {
        // throwDeleteNotificationError returns Nothing, so the builder below is reached only on success,
        // and no field is read from the body.
        if (!call.response.status.isSuccess()) throwDeleteNotificationError(context, call, payload)

        val builder = DeleteNotificationResponse.Builder()

        // correctErrors runs before build, so whatever it adjusts ends up in the returned
        // response.
        return builder.correctErrors().build()
    }
}
