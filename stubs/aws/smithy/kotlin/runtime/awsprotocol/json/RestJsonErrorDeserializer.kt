// Stand-in for the runtime's JSON error reader: the error code comes from the X-Amzn-ErrorType
// header or the body's "__type" or "code", the message from the body's "message" or "Message".
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ErrorDetails(val code: String?, val message: String?)

object RestJsonErrorDeserializer {
    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        var code = headers["X-Amzn-ErrorType"]
        var message: String? = null
        if (payload != null) {
            val types = listOf("__type", "code").map { SdkFieldDescriptor(SerialKind.String, JsonSerialName(it)) }
            val messages = listOf("message", "Message").map { SdkFieldDescriptor(SerialKind.String, JsonSerialName(it)) }
            val descriptor = SdkObjectDescriptor.build { (types + messages).forEach { field(it) } }
            JsonDeserializer(payload).deserializeStruct(descriptor) {
                while (true) {
                    val index = findNextFieldIndex() ?: break
                    when {
                        types.any { it.index == index } -> deserializeString().let { if (code == null) code = it }
                        messages.any { it.index == index } -> message = deserializeString()
                        else -> skipValue()
                    }
                }
            }
        }
        // A code may read "prefix#Name:detail"; only the name is kept.
        return ErrorDetails(code?.substringAfter('#')?.substringBefore(':'), message)
    }
}
