/*
 * Reads a JSON object into HistoricalOptions by matching its two integer fields by name and
 * storing each one on a builder. Unknown fields are skipped, and a field absent from the input is
 * never assigned on the builder. When the object ends, correctErrors runs on the builder before
 * build returns the result.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.HistoricalOptions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeHistoricalOptionsDocument(deserializer: Deserializer): HistoricalOptions {
    val builder = HistoricalOptions.Builder()
    val BUDGETADJUSTMENTPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("BudgetAdjustmentPeriod"))
    val LOOKBACKAVAILABLEPERIODS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("LookBackAvailablePeriods"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUDGETADJUSTMENTPERIOD_DESCRIPTOR)
        field(LOOKBACKAVAILABLEPERIODS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each recognised field is read with deserializeInt. If a key appears more than
                // once, the later value overwrites the earlier one, because the builder property
                // is assigned on every match.
                BUDGETADJUSTMENTPERIOD_DESCRIPTOR.index -> builder.budgetAdjustmentPeriod = deserializeInt()
                LOOKBACKAVAILABLEPERIODS_DESCRIPTOR.index -> builder.lookBackAvailablePeriods = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
