package aws.sdk.kotlin.services.budgets.transform

import aws.sdk.kotlin.services.budgets.model.UpdateSubscriberResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateSubscriberOperationDeserializer : HttpDeserialize<UpdateSubscriberResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateSubscriberResponse {
        // A non-success status never reaches the builder, because throwUpdateSubscriberError
        // returns Nothing.
        if (!call.response.status.isSuccess()) {
            throwUpdateSubscriberError(context, call)
        }

        // The successful response carries no fields read from the body, so it is built from an
        // empty builder.
        val builder = UpdateSubscriberResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
