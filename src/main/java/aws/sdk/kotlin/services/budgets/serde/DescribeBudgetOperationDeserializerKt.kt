/*
 * Holds the DescribeBudget body readers. The error reader always throws: a typed exception for
 * five known codes, or a BudgetsException otherwise, with response metadata attached. The success
 * reader copies the single Budget object from the JSON body via deserializeBudgetDocument and
 * skips every other key.
 */
@file:JvmName("DescribeBudgetOperationDeserializerKt")

package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.BudgetsException
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Always throws: a known error code becomes its typed exception, any other code a BudgetsException.
 */
internal fun throwDescribeBudgetError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the bytes already read, so the typed deserializers can read
    // the body once more through the copied call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // An unparseable body gives a BudgetsException whose cause is the parse failure and whose
    // metadata has no details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw BudgetsException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }
    // A null code or any code not listed gives a BudgetsException with the message alone.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalErrorException" -> InternalErrorExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> BudgetsException(errorDetails.message)
    }
    // Applies to whichever exception was built, so typed and fallback errors both carry the
    // response and details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeBudgetOperationBody(builder: DescribeBudgetResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val BUDGET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Budget"))
    // The single registration gives BUDGET_DESCRIPTOR the index matched in the loop.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUDGET_DESCRIPTOR)
    }

    // Reads keys until findNextFieldIndex returns null. For {"Budget":{...},"Other":1}, budget is
    // filled and Other is skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested Budget object is read from the same deserializer, at its current
                // position.
                BUDGET_DESCRIPTOR.index -> builder.budget = deserializeBudgetDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
