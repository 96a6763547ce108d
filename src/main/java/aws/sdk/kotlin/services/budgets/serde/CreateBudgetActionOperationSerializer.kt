/*
 * Builds the HTTP request for CreateBudgetAction: a POST to the root path whose body is the JSON
 * produced by serializeCreateBudgetActionOperationBody.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.CreateBudgetActionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateBudgetActionOperationSerializer : HttpSerializer.NonStreaming<CreateBudgetActionRequest> {
    override fun serialize(context: ExecutionContext, input: CreateBudgetActionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeCreateBudgetActionOperationBody(context, input))
        // Content-Type is set only when the body is non-empty and only if no Content-Type header
        // is already present, so a value set earlier is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
