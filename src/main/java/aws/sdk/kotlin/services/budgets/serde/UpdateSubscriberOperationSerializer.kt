/*
 * Builds the HTTP request for the subscriber update call: a POST to the root path whose body holds
 * the bytes from serializeUpdateSubscriberOperationBody.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.UpdateSubscriberRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateSubscriberOperationSerializer : HttpSerializer.NonStreaming<UpdateSubscriberRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateSubscriberRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeUpdateSubscriberOperationBody(context, input))
        // setMissing leaves any Content-Type already set unchanged, and the JSON 1.1 type is added
        // only when the body is not Empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}
