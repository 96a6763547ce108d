/*
 * Maps an HTTP reply for the subscriber update call to a result, raising an error for a
 * non-success status and otherwise building an empty response.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.UpdateSubscriberResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateSubscriberOperationDeserializer : HttpDeserializer.NonStreaming<UpdateSubscriberResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateSubscriberResponse {
        // throwUpdateSubscriberError returns Nothing, so control never reaches the builder on
        // failure, and on success the payload is not read.
        if (!call.response.status.isSuccess()) {
            throwUpdateSubscriberError(context, call, payload)
        }

        val builder = UpdateSubscriberResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
