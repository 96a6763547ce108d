/*
 * Reads a JSON Budget object into a Budget by filling a Budget.Builder one field at a time. Each
 * known JSON name is mapped to a descriptor whose index the field loop matches. Nested structures
 * go to their own document deserializers on the same Deserializer, so they must be read where the
 * loop stands. The CostFilters and PlannedBudgetLimits maps are built inline. The builder is
 * finished only after the struct is fully read.
 */
package aws.sdk.kotlin.services.budgets.transform

import aws.sdk.kotlin.services.budgets.model.Budget
import aws.sdk.kotlin.services.budgets.model.BudgetType
import aws.sdk.kotlin.services.budgets.model.Spend
import aws.sdk.kotlin.services.budgets.model.TimeUnit
import aws.sdk.kotlin.services.budgets.serde.deserializeCalculatedSpendDocument
import aws.sdk.kotlin.services.budgets.serde.deserializeCostTypesDocument
import aws.sdk.kotlin.services.budgets.serde.deserializeSpendDocument
import aws.sdk.kotlin.services.budgets.serde.deserializeTimePeriodDocument
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeBudgetDocument(deserializer: Deserializer): Budget {
    // The builder collects fields in whatever order they arrive, and any field absent from the
    // JSON stays at its builder default.
    val builder = Budget.Builder()
    val AUTOADJUSTDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AutoAdjustData"))
    val BUDGETLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("BudgetLimit"))
    val BUDGETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BudgetName"))
    val BUDGETTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("BudgetType"))
    val CALCULATEDSPEND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CalculatedSpend"))
    val COSTFILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("CostFilters"))
    // This descriptor has no serial name because it describes the unnamed list values inside the
    // CostFilters map, not a top-level field.
    val COSTFILTERS_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List)
    val COSTTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CostTypes"))
    val LASTUPDATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdatedTime"))
    val PLANNEDBUDGETLIMITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("PlannedBudgetLimits"))
    val TIMEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimePeriod"))
    val TIMEUNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("TimeUnit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOADJUSTDATA_DESCRIPTOR)
        field(BUDGETLIMIT_DESCRIPTOR)
        field(BUDGETNAME_DESCRIPTOR)
        field(BUDGETTYPE_DESCRIPTOR)
        field(CALCULATEDSPEND_DESCRIPTOR)
        field(COSTFILTERS_DESCRIPTOR)
        field(COSTTYPES_DESCRIPTOR)
        field(LASTUPDATEDTIME_DESCRIPTOR)
        field(PLANNEDBUDGETLIMITS_DESCRIPTOR)
        field(TIMEPERIOD_DESCRIPTOR)
        field(TIMEUNIT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A field that appears twice is assigned twice, so the later value wins.
            when (findNextFieldIndex()) {
                AUTOADJUSTDATA_DESCRIPTOR.index -> builder.autoAdjustData = deserializeAutoAdjustDataDocument(deserializer)
                BUDGETLIMIT_DESCRIPTOR.index -> builder.budgetLimit = deserializeSpendDocument(deserializer)
                BUDGETNAME_DESCRIPTOR.index -> builder.budgetName = deserializeString()
                BUDGETTYPE_DESCRIPTOR.index -> builder.budgetType = deserializeString().let { BudgetType.fromValue(it) }
                CALCULATEDSPEND_DESCRIPTOR.index -> builder.calculatedSpend = deserializeCalculatedSpendDocument(deserializer)
                // The map is built in a fresh local collection and stored only once it is
                // complete, so a partly read map is never assigned.
                COSTFILTERS_DESCRIPTOR.index -> builder.costFilters = deserializer.deserializeMap(COSTFILTERS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, List<String>>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // A null map value is consumed and then dropped, so that key is absent
                        // from the result; for example {"Region":null} gives no Region entry.
                        if (!nextHasValue()) {
                            deserializeNull()
                            continue
                        }
                        // Null list elements are skipped the same way, so {"Service":["A",null]}
                        // reads as Service mapped to ["A"].
                        val value0 = deserializer.deserializeList(COSTFILTERS_C0_DESCRIPTOR) {
                            val col1 = mutableListOf<String>()
                            while (hasNextElement()) {
                                if (!nextHasValue()) {
                                    deserializeNull()
                                    continue
                                }
                                val element0 = deserializeString()
                                col1.add(element0)
                            }
                            col1
                        }
                        // A repeated key overwrites the earlier entry.
                        col0[key0] = value0
                    }
                    col0
                }
                COSTTYPES_DESCRIPTOR.index -> builder.costTypes = deserializeCostTypesDocument(deserializer)
                // The timestamp arrives as epoch-seconds text and is parsed as a string, not read
                // as a number, matching the EPOCH_SECONDS form used on the write side.
                LASTUPDATEDTIME_DESCRIPTOR.index -> builder.lastUpdatedTime = deserializeString().let { Instant.fromEpochSeconds(it) }
                PLANNEDBUDGETLIMITS_DESCRIPTOR.index -> builder.plannedBudgetLimits = deserializer.deserializeMap(PLANNEDBUDGETLIMITS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, Spend>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        if (!nextHasValue()) {
                            deserializeNull()
                            continue
                        }
                        // Each present map value is a full Spend object, read by the same reader
                        // that BudgetLimit uses.
                        val value0 = deserializeSpendDocument(deserializer)
                        col0[key0] = value0
                    }
                    col0
                }
                TIMEPERIOD_DESCRIPTOR.index -> builder.timePeriod = deserializeTimePeriodDocument(deserializer)
                TIMEUNIT_DESCRIPTOR.index -> builder.timeUnit = deserializeString().let { TimeUnit.fromValue(it) }
                // A null index means the object has ended; any other unmatched index is a field
                // this reader does not know, and its value is skipped so the next field can be
                // read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs after the loop has ended, so it sees every field that was read before build()
    // creates the Budget.
    builder.correctErrors()
    return builder.build()
}
