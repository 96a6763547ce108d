/*
 * Writes a Budget as one structured object through the given smithy Serializer, keyed by JSON
 * member names. Each call builds one field descriptor per member, registers them all in an object
 * descriptor, then emits the members inside serializeStruct. Optional members are emitted only
 * when non-null, and nested structures, maps and lists are handed to other serializer functions or
 * closure objects. Three members, budgetName, timeUnit and budgetType, are written on every call.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.Budget
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun serializeBudgetDocument(serializer: Serializer, input: Budget) {
    // Descriptors are rebuilt on every call, and the JsonSerialName given to each is the exact key
    // written to the output.
    val AUTOADJUSTDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AutoAdjustData"))
    val BILLINGVIEWARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BillingViewArn"))
    val BUDGETLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("BudgetLimit"))
    val BUDGETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BudgetName"))
    val BUDGETTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("BudgetType"))
    val CALCULATEDSPEND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CalculatedSpend"))
    val COSTFILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("CostFilters"))
    // Descriptor for the list of values under each cost filter key
    val COSTFILTERS_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List)
    val COSTTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CostTypes"))
    val FILTEREXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FilterExpression"))
    val HEALTHSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("HealthStatus"))
    val LASTUPDATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdatedTime"))
    val METRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Metrics"))
    val PLANNEDBUDGETLIMITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("PlannedBudgetLimits"))
    val TIMEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimePeriod"))
    val TIMEUNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("TimeUnit"))
    // All fifteen descriptors are registered here, listed alphabetically by wire name, while the
    // emit order in the block below is different.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOADJUSTDATA_DESCRIPTOR)
        field(BILLINGVIEWARN_DESCRIPTOR)
        field(BUDGETLIMIT_DESCRIPTOR)
        field(BUDGETNAME_DESCRIPTOR)
        field(BUDGETTYPE_DESCRIPTOR)
        field(CALCULATEDSPEND_DESCRIPTOR)
        field(COSTFILTERS_DESCRIPTOR)
        field(COSTTYPES_DESCRIPTOR)
        field(FILTEREXPRESSION_DESCRIPTOR)
        field(HEALTHSTATUS_DESCRIPTOR)
        field(LASTUPDATEDTIME_DESCRIPTOR)
        field(METRICS_DESCRIPTOR)
        field(PLANNEDBUDGETLIMITS_DESCRIPTOR)
        field(TIMEPERIOD_DESCRIPTOR)
        field(TIMEUNIT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Written unconditionally, unlike the optional members, which are guarded by ?.let or a
        // null check.
        field(BUDGETNAME_DESCRIPTOR, input.budgetName)
        input.budgetLimit?.let { field(BUDGETLIMIT_DESCRIPTOR, it, ::serializeSpendDocument) }
        input.plannedBudgetLimits?.let { map ->
            mapField(PLANNEDBUDGETLIMITS_DESCRIPTOR) {
                map.forEach {
                    // Each map value is wrapped with asSdkSerializable so that
                    // serializeSpendDocument writes it. Keys pass through as given, and an empty
                    // but non-null map still reaches mapField with no entries.
                    entry(it.key, it.value.asSdkSerializable(::serializeSpendDocument))
                }
            }
        }
        // A null costFilters leaves the key out. Otherwise a closure object receives the whole
        // input and the list descriptor used for each key's list of values.
        if (input.costFilters != null) {
            mapField(COSTFILTERS_DESCRIPTOR, BudgetDocumentSerializerSerializeBudgetDocumentCostFiltersClosure(input, COSTFILTERS_C0_DESCRIPTOR))
        }

        input.costTypes?.let { field(COSTTYPES_DESCRIPTOR, it, BudgetDocumentSerializerSerializeBudgetDocumentCostTypesClosure) }
        // Enum members are written as their string value rather than as the enum object.
        field(TIMEUNIT_DESCRIPTOR, input.timeUnit.value)
        input.timePeriod?.let { field(TIMEPERIOD_DESCRIPTOR, it, BudgetDocumentSerializerSerializeBudgetDocumentTimePeriodClosure) }
        input.calculatedSpend?.let { field(CALCULATEDSPEND_DESCRIPTOR, it, BudgetDocumentSerializerSerializeBudgetDocumentCalculatedSpendClosure) }
        field(BUDGETTYPE_DESCRIPTOR, input.budgetType.value)
        // Timestamps are written as epoch seconds, a number rather than a formatted date string.
        input.lastUpdatedTime?.let { field(LASTUPDATEDTIME_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
        input.autoAdjustData?.let { field(AUTOADJUSTDATA_DESCRIPTOR, it, BudgetDocumentSerializerSerializeBudgetDocumentAutoAdjustDataClosure) }
        input.filterExpression?.let { field(FILTEREXPRESSION_DESCRIPTOR, it, BudgetDocumentSerializerSerializeBudgetDocumentFilterExpressionClosure) }
        input.metrics?.let { list ->
            listField(METRICS_DESCRIPTOR) {
                // Each metric is written as its enum's string value, in list order.
                list.forEach { el0 ->
                    serializeString(el0.value)
                }
            }
        }
        input.billingViewArn?.let { field(BILLINGVIEWARN_DESCRIPTOR, it) }
        // This is the last member emitted, and serializeHealthStatusDocument writes the nested
        // fields of the health status.
        input.healthStatus?.let { field(HEALTHSTATUS_DESCRIPTOR, it, ::serializeHealthStatusDocument) }
    }
}
