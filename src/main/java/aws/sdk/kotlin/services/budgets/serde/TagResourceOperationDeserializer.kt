/*
 * Turns a TagResource HTTP response into a TagResourceResponse, handing any non-success status to
 * throwTagResourceError.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.TagResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class TagResourceOperationDeserializer : HttpDeserializer.NonStreaming<TagResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TagResourceResponse {
        // throwTagResourceError returns Nothing, so control only passes this line on a success
        // status.
        if (!call.response.status.isSuccess()) throwTagResourceError(context, call, payload)

        // The success response has no fields to read, so the payload is ignored and an empty
        // response is built.
        val builder = TagResourceResponse.Builder()

        return builder.correctErrors().build()
    }
}
