/*
 * Turns an error response into a BillingViewHealthStatusException. The JSON body, when one is
 * present, fills a builder; correctErrors then runs just before build.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.BillingViewHealthStatusException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class BillingViewHealthStatusExceptionDeserializer : HttpDeserializer.NonStreaming<BillingViewHealthStatusException> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): BillingViewHealthStatusException {
        val builder = BillingViewHealthStatusException.Builder()

        // With a null payload nothing is read from the body, and the exception is built from an
        // empty builder.
        if (payload != null) {
            deserializeBillingViewHealthStatusExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
