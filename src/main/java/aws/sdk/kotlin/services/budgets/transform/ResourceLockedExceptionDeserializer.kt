package aws.sdk.kotlin.services.budgets.transform

import aws.sdk.kotlin.services.budgets.model.ResourceLockedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ResourceLockedExceptionDeserializer : HttpDeserialize<ResourceLockedException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ResourceLockedException {
        val builder = ResourceLockedException.Builder()
        // A null body skips parsing, so the exception carries only builder defaults.
        val payload = call.response.body.readAll()
        if (payload != null) {
            deserializeResourceLockedExceptionError(builder, payload)
        }
        // This runs whether or not a body was parsed, always before build.
        builder.correctErrors()
        return builder.build()
    }
}
