/*
 * Turns a failed subscriber-update reply into a thrown BudgetsException. The error code and
 * message are parsed from headers and payload first. A known code selects its own error
 * deserializer, while an unknown code falls back to a generic exception carrying the parsed
 * message. Every path attaches error metadata from the buffered response before throwing.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.BudgetsException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwUpdateSubscriberError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // wrappedResponse exposes the payload bytes so later readers can still see them.
    val wrappedResponse = call.response.withPayload(payload)
    // Any parse failure is rethrown as a generic exception that keeps the cause, with null details
    // since nothing was parsed.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val wrapped = BudgetsException("Failed to parse response as 'awsJson1_1' error", ex)
        wrapped.setAseErrorMetadata(wrappedResponse, null)
        throw wrapped
    }

    val errorDeserializer: HttpDeserializer.NonStreaming<*>? = when (errorDetails.code) {
        "DuplicateRecordException" -> DuplicateRecordExceptionDeserializer()
        "ThrottlingException" -> ThrottlingExceptionDeserializer()
        "NotFoundException" -> NotFoundExceptionDeserializer()
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer()
        "InternalErrorException" -> InternalErrorExceptionDeserializer()
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer()
        else -> null
    }

    if (errorDeserializer == null) {
        val ex = BudgetsException(errorDetails.message)
        ex.setAseErrorMetadata(wrappedResponse, errorDetails)
        throw ex
    }

    // The specific deserializer gets a copy carrying the buffered response.
    val wrappedCall = call.copy(response = wrappedResponse)
    // The cast expects each listed deserializer to produce a BudgetsException subtype. Metadata is
    // attached after decoding so the thrown error carries the parsed code and message.
    val cause = errorDeserializer.deserialize(context, wrappedCall, payload) as BudgetsException
    cause.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw cause
}
