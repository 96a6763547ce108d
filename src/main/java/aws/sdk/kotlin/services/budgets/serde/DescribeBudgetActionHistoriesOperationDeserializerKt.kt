/*
 * Handles both outcomes of the DescribeBudgetActionHistories call on the response side. The error
 * path reads the error code from the headers and payload, picks the matching exception
 * deserializer, attaches error metadata and throws. The success path walks the JSON object field
 * by field and writes the action history list and paging token into the builder the caller passes
 * in.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.BudgetsException
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionHistoriesResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwDescribeBudgetActionHistoriesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload was already read into bytes, so it is put back on a copy of the call that the
    // per-error deserializers read from.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic exception is thrown with the cause
        // attached and metadata that carries no error details.
        throw BudgetsException("Failed to parse response as 'awsJson1_1' error", ex).also { e ->
            e.setAseErrorMetadata(wrappedCall.response, null)
        }
    }

    // Map the modeled error code to its specific exception type
    val exception: BudgetsException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalErrorException" -> InternalErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidNextTokenException" -> InvalidNextTokenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> BudgetsException(errorDetails.message)
    }
    // Both mapped and fallback exceptions get this metadata; an unlisted code such as "Foo" still
    // yields a BudgetsException with the parsed message and details.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)

    throw exception
}

internal fun deserializeDescribeBudgetActionHistoriesOperationBody(builder: DescribeBudgetActionHistoriesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The object descriptor below assigns each field its index, and the when branches compare
    // against those indexes.
    val ACTIONHISTORIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ActionHistories"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIONHISTORIES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Reads until findNextFieldIndex returns null; unknown keys are skipped, so
            // {"NextToken":"a","Extra":1} sets only nextToken.
            when (findNextFieldIndex()) {
                // A repeated ActionHistories key replaces the earlier list, since each match
                // builds a new list and assigns it.
                ACTIONHISTORIES_DESCRIPTOR.index -> builder.actionHistories = buildList {
                    deserializer.deserializeList(ACTIONHISTORIES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null element fails the whole parse, so [{...}, null] throws
                            // instead of giving a one-item list.
                            if (nextHasValue()) {
                                val el0 = deserializeActionHistoryDocument(deserializer)
                                add(el0)
                            } else throw DeserializationException("Invalid server response, missing required field from 'ActionHistories'.")
                        }
                    }
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
