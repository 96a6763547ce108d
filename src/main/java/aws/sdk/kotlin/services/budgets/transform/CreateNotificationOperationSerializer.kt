/*
 * Builds the CreateNotification HTTP request: a POST to the root path whose body is the serialized
 * input, sent as byte content with a JSON 1.1 content type.
 */
package aws.sdk.kotlin.services.budgets.transform

import aws.sdk.kotlin.services.budgets.model.CreateNotificationRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateNotificationOperationSerializer : HttpSerialize<CreateNotificationRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateNotificationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        with(builder) {
            method = HttpMethod.POST
            url {
                // The path is always the root, so every request for this operation differs only in
                // its body and headers.
                path = "/"
            }
        }
        val payload = serializeCreateNotificationOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // body was just assigned a ByteArrayContent, so this check passes, and setMissing keeps
        // any Content-Type that is already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
