/*
 * Turns a CreateBudgetAction HTTP response into its response object. Error statuses go to the
 * error handler before anything is built.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.CreateBudgetActionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateBudgetActionOperationDeserializer : HttpDeserializer.NonStreaming<CreateBudgetActionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateBudgetActionResponse {
        // For a non-success status the error function is expected to throw, so the builder below
        // is never reached.
        if (!call.response.status.isSuccess()) throwCreateBudgetActionError(context, call, payload)

        val builder = CreateBudgetActionResponse.Builder()
        // A null payload skips body parsing, and the response is built from an empty builder.
        payload?.also { deserializeCreateBudgetActionOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
