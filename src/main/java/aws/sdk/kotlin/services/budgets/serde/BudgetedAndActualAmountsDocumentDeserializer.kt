/*
 * Reads one BudgetedAndActualAmounts JSON object, the element type of BudgetedAndActualAmountsList
 * in the performance-history reader. All three members are nested objects, and each is delegated
 * to another document reader on the same deserializer. Unrecognised members are skipped.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.BudgetedAndActualAmounts
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeBudgetedAndActualAmountsDocument(deserializer: Deserializer): BudgetedAndActualAmounts {
    val builder = BudgetedAndActualAmounts.Builder()
    val ACTUALAMOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ActualAmount"))
    val BUDGETEDAMOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("BudgetedAmount"))
    val TIMEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimePeriod"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTUALAMOUNT_DESCRIPTOR)
        field(BUDGETEDAMOUNT_DESCRIPTOR)
        field(TIMEPERIOD_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // ActualAmount and BudgetedAmount share the same Spend reader; only the builder
                // property that receives the result differs.
                ACTUALAMOUNT_DESCRIPTOR.index -> builder.actualAmount = deserializeSpendDocument(deserializer)
                BUDGETEDAMOUNT_DESCRIPTOR.index -> builder.budgetedAmount = deserializeSpendDocument(deserializer)
                TIMEPERIOD_DESCRIPTOR.index -> builder.timePeriod = deserializeTimePeriodDocument(deserializer)
                // The loop ends when no further member is found. As in the other readers,
                // correctErrors then runs on the builder before build.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
