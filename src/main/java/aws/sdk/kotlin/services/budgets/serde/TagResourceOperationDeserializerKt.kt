/*
 * Converts a failed TagResource HTTP response into a thrown exception. It parses the error code
 * and message from the headers and body, picks a typed exception deserializer by code, attaches
 * AWS error metadata and throws. The Nothing return type means it never returns normally.
 */
@file:JvmName("TagResourceOperationDeserializerKt")

package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.BudgetsException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwTagResourceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The call is copied with a response that wraps the given payload bytes, so the per-code
    // deserializers and setAseErrorMetadata can read the body from it.
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unparsable error body becomes a generic BudgetsException that wraps the cause. Its
        // metadata comes from the response alone, since no parsed details exist.
        val exception = BudgetsException("Failed to parse response as 'awsJson1_1' error", ex)
        exception.setAseErrorMetadata(wrappedCall.response, null)
        throw exception
    }
    // The error code selects the exception type, so for example "ThrottlingException" goes to
    // ThrottlingExceptionDeserializer. Any code not listed falls back to a plain BudgetsException
    // that carries the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalErrorException" -> InternalErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> BudgetsException(errorDetails.message)
    }

    // Metadata from the response and the parsed details is attached to whichever exception was
    // chosen, including the fallback, before it is thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
