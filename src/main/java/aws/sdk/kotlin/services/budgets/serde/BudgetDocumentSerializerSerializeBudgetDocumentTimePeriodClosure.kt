/*
 * A stateless function object that hands each serializer and TimePeriod to
 * serializeTimePeriodDocument unchanged, so the writer can be passed as a value.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.TimePeriod
import aws.smithy.kotlin.runtime.serde.Serializer

internal object BudgetDocumentSerializerSerializeBudgetDocumentTimePeriodClosure : (Serializer, TimePeriod) -> Unit {
    override operator fun invoke(serializer: Serializer, timePeriod: TimePeriod) {
        serializeTimePeriodDocument(serializer, timePeriod)
    }
}
