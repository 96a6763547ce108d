package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.CreateSubscriberResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * A failure status always ends in a thrown exception. On success the body is ignored, so any
 * payload, null included, builds from a fresh builder.
 */
class CreateSubscriberOperationDeserializer : HttpDeserializer.NonStreaming<CreateSubscriberResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateSubscriberResponse {
        // throwCreateSubscriberError returns Nothing, so the builder below is reached only on success,
        // and no field is read from the body.
        if (!call.response.status.isSuccess()) throwCreateSubscriberError(context, call, payload)

        val builder = CreateSubscriberResponse.Builder()

        return builder.correctErrors().build()
    }
}
