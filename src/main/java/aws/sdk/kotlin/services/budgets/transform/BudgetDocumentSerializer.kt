/*
 * Writes a Budget model as one JSON object through the runtime Serializer. Each property gets a
 * field descriptor that pairs its serial kind with its JSON key. Present values are written one by
 * one inside serializeStruct, and absent ones are left out. Nested structures are passed to their
 * own document serializers.
 */
package aws.sdk.kotlin.services.budgets.transform

import aws.sdk.kotlin.services.budgets.model.Budget
import aws.sdk.kotlin.services.budgets.serde.serializeCalculatedSpendDocument
import aws.sdk.kotlin.services.budgets.serde.serializeCostTypesDocument
import aws.sdk.kotlin.services.budgets.serde.serializeSpendDocument
import aws.sdk.kotlin.services.budgets.serde.serializeTimePeriodDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * The descriptors and the object descriptor are rebuilt on every call, and nothing is kept between
 * budgets.
 */
fun serializeBudgetDocument(serializer: Serializer, input: Budget) {
    val AUTOADJUSTDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AutoAdjustData"))
    val BUDGETLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("BudgetLimit"))
    val BUDGETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BudgetName"))
    val BUDGETTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("BudgetType"))
    val CALCULATEDSPEND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CalculatedSpend"))
    val COSTFILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("CostFilters"))
    // This descriptor has no JSON name because it describes the list value inside each CostFilters
    // map entry, not a key of the budget object.
    val COSTFILTERS_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List)
    val COSTTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CostTypes"))
    val LASTUPDATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdatedTime"))
    val PLANNEDBUDGETLIMITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("PlannedBudgetLimits"))
    val TIMEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimePeriod"))
    val TIMEUNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("TimeUnit"))

    // The struct serializer receives this object descriptor, which groups the eleven field
    // descriptors that the writes below refer to.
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

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is skipped through ?.let, so the output has no key for it rather than a
        // JSON null.
        input.budgetName?.let { field(BUDGETNAME_DESCRIPTOR, it) }
        input.budgetLimit?.let { field(BUDGETLIMIT_DESCRIPTOR, it, ::serializeSpendDocument) }
        if (input.plannedBudgetLimits != null) {
            mapField(PLANNEDBUDGETLIMITS_DESCRIPTOR) {
                // The null check above lets the compiler smart-cast the map. Each value is written
                // with the same spend serializer that BudgetLimit uses.
                input.plannedBudgetLimits.forEach { (key, value) ->
                    entry(key, value.asSdkSerializable(::serializeSpendDocument))
                }
            }
        }
        if (input.costFilters != null) {
            mapField(COSTFILTERS_DESCRIPTOR) {
                val listDescriptor = COSTFILTERS_C0_DESCRIPTOR
                // Each filter key becomes a JSON array of its strings, so a key with an empty list
                // still appears, as an empty array.
                input.costFilters.forEach { (key, value) ->
                    listEntry(key, listDescriptor) {
                        for (el1 in value) {
                            serializeString(el1)
                        }
                    }
                }
            }
        }
        input.costTypes?.let { field(COSTTYPES_DESCRIPTOR, it, ::serializeCostTypesDocument) }
        // Enum properties are written as their value string, not as the Kotlin enum name.
        input.timeUnit?.let { field(TIMEUNIT_DESCRIPTOR, it.value) }
        input.timePeriod?.let { field(TIMEPERIOD_DESCRIPTOR, it, ::serializeTimePeriodDocument) }
        input.calculatedSpend?.let { field(CALCULATEDSPEND_DESCRIPTOR, it, ::serializeCalculatedSpendDocument) }
        input.budgetType?.let { field(BUDGETTYPE_DESCRIPTOR, it.value) }
        // The timestamp is written as a number of seconds since the epoch.
        input.lastUpdatedTime?.let { field(LASTUPDATEDTIME_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
        // serializeAutoAdjustDataDocument is not imported, so it resolves from this transform
        // package, unlike the serde helpers.
        input.autoAdjustData?.let { field(AUTOADJUSTDATA_DESCRIPTOR, it, ::serializeAutoAdjustDataDocument) }
    }
}
