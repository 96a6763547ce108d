/*
 * Builds a CreationLimitExceededException from an HTTP error response by filling a builder from
 * the body, when there is one, and then finishing the builder.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.CreationLimitExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreationLimitExceededExceptionDeserializer : HttpDeserializer.NonStreaming<CreationLimitExceededException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreationLimitExceededException {
        val builder = CreationLimitExceededException.Builder()
        // With no payload the builder receives no fields, so message stays unset.
        if (payload != null) {
            deserializeCreationLimitExceededExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
