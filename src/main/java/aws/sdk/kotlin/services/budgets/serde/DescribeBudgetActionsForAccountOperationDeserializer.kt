/*
 * Reads a DescribeBudgetActionsForAccount HTTP response. Failures are sent to
 * throwDescribeBudgetActionsForAccountError, which always throws. Successes are parsed from the
 * JSON payload into a response builder.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionsForAccountResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeBudgetActionsForAccountOperationDeserializer : HttpDeserializer.NonStreaming<DescribeBudgetActionsForAccountResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeBudgetActionsForAccountResponse {
        val response = call.response
        // Because that call returns Nothing, the lines below run only for a successful status.
        if (!response.status.isSuccess()) throwDescribeBudgetActionsForAccountError(context, call, payload)
        val builder = DescribeBudgetActionsForAccountResponse.Builder()
        // Without a payload, actions and nextToken stay unset.
        if (payload != null) {
            deserializeDescribeBudgetActionsForAccountOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
