/*
 * Reads a DescribeBudgetAction HTTP response. A status that is not a success goes to
 * throwDescribeBudgetActionError, which never returns. Otherwise the JSON body fills a response
 * builder.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeBudgetActionOperationDeserializer : HttpDeserializer.NonStreaming<DescribeBudgetActionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeBudgetActionResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwDescribeBudgetActionError(context, call, payload)
        val builder = DescribeBudgetActionResponse.Builder()
        // A null payload leaves every member unset. correctErrors and build still run.
        if (payload != null) {
            deserializeDescribeBudgetActionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
