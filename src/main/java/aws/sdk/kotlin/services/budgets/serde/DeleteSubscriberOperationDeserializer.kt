package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.DeleteSubscriberResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a DeleteSubscriber HTTP response into its response object. A successful body is never
 * read, so the result holds nothing from the payload.
 */
class DeleteSubscriberOperationDeserializer : HttpDeserializer.NonStreaming<DeleteSubscriberResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteSubscriberResponse {
        // throwDeleteSubscriberError returns Nothing, so the builder below is reached only on success,
        // and no field is read from the body.
        if (!call.response.status.isSuccess()) throwDeleteSubscriberError(context, call, payload)

        val builder = DeleteSubscriberResponse.Builder()

        // correctErrors runs before build, so whatever it adjusts ends up in the returned
        // response.
        return builder.correctErrors().build()
    }
}
