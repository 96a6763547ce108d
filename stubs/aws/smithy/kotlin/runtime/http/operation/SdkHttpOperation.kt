// Stand-in for the runtime's operation pipeline: serialize the input, send it to the client's
// endpoint, and hand status, headers and body bytes to the operation's deserializer.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

interface HttpSerializer<T> {
    interface NonStreaming<T> : HttpSerializer<T> {
        fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
    }
}

interface HttpDeserializer<T> {
    interface NonStreaming<T> : HttpDeserializer<T> {
        fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T
    }
}

/** One operation of a service; the target names it in the X-Amz-Target header. */
class SdkHttpOperation<I, O>(
    val serializer: HttpSerializer.NonStreaming<I>,
    val deserializer: HttpDeserializer.NonStreaming<O>,
    val target: String,
)

/**
 * Sends once with no retries, signing or interceptors, unlike the runtime's roundTrip, which runs
 * these through its execution pipeline.
 */
suspend fun <I, O> SdkHttpOperation<I, O>.roundTrip(client: SdkHttpClient, input: I): O {
    val context = ExecutionContext()
    val builder = serializer.serialize(context, input)
    builder.headers.setMissing("X-Amz-Target", target)
    val body = builder.body
    val request = HttpRequest.newBuilder(URI.create(client.endpoint.trimEnd('/') + builder.url.path.encoded))
        .method(builder.method.name, HttpRequest.BodyPublishers.ofByteArray(if (body is HttpBody.Bytes) body.bytes else ByteArray(0)))
    builder.headers.entries().forEach { (name, value) -> request.header(name, value) }
    val response = client.engine.sendAsync(request.build(), BodyHandlers.ofByteArray()).await()
    val headers = Headers()
    /**
     * Keeps only the first value of each header, while the runtime's Headers hold every value of a
     * name.
     */
    response.headers().map().forEach { (name, values) -> headers[name] = values.first() }
    val payload = response.body().takeIf { it.isNotEmpty() }
    val call = HttpCall(HttpResponse(HttpStatusCode(response.statusCode()), headers, HttpBody.fromBytes(payload)))
    return deserializer.deserialize(context, call, payload)
}
