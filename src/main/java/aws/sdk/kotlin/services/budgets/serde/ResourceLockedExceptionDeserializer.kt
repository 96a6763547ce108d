/*
 * Turns a failed HTTP call into a ResourceLockedException. An empty builder is filled from the
 * JSON body only when a payload is present, then correctErrors runs on the builder before build,
 * so a missing or empty body still yields an exception object instead of failing here.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.ResourceLockedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ResourceLockedExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceLockedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceLockedException {
        val builder = ResourceLockedException.Builder()
        // A null payload skips parsing, so the exception carries only builder defaults.
        if (payload != null) {
            deserializeResourceLockedExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
