/*
 * Writes HistoricalOptions as a JSON object whose two integer fields are named exactly as the
 * matching deserializer expects.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.HistoricalOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeHistoricalOptionsDocument(serializer: Serializer, input: HistoricalOptions) {
    // The descriptors are local values, so they are rebuilt on every call.
    val BUDGETADJUSTMENTPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("BudgetAdjustmentPeriod"))
    val LOOKBACKAVAILABLEPERIODS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("LookBackAvailablePeriods"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUDGETADJUSTMENTPERIOD_DESCRIPTOR)
        field(LOOKBACKAVAILABLEPERIODS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // budgetAdjustmentPeriod is passed to field without a null check.
        // lookBackAvailablePeriods, on the next line, is left out whenever it is null.
        field(BUDGETADJUSTMENTPERIOD_DESCRIPTOR, input.budgetAdjustmentPeriod)
        input.lookBackAvailablePeriods?.let { field(LOOKBACKAVAILABLEPERIODS_DESCRIPTOR, it) }
    }
}
