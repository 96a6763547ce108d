/*
 * Reads a DescribeBudget HTTP response. An unsuccessful status is sent to
 * throwDescribeBudgetError, which always throws. A successful one has its JSON payload parsed into
 * the response builder.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.DescribeBudgetResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeBudgetOperationDeserializer : HttpDeserializer.NonStreaming<DescribeBudgetResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeBudgetResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwDescribeBudgetError(context, call, payload)
        val builder = DescribeBudgetResponse.Builder()
        // Without a payload, budget stays unset, and correctErrors and build still run.
        if (payload != null) {
            deserializeDescribeBudgetOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
