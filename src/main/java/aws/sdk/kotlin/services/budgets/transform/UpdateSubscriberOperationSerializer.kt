package aws.sdk.kotlin.services.budgets.transform

import aws.sdk.kotlin.services.budgets.model.UpdateSubscriberRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateSubscriberOperationSerializer : HttpSerialize<UpdateSubscriberRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateSubscriberRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        // The input is always serialized into an in-memory byte body, sent by POST to the root
        // path.
        builder.body = ByteArrayContent(serializeUpdateSubscriberOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing adds the JSON 1.1 content type only when no Content-Type is already set,
            // so an earlier value is kept.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}
