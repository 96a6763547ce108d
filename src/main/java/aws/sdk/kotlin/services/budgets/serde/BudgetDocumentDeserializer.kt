/*
 * Reads one JSON object into a Budget by matching each incoming field to a locally built
 * descriptor and storing the decoded value on a Budget.Builder. Nested structures are handed to
 * sibling deserialize…Document functions that share the same deserializer, while the CostFilters,
 * Metrics and PlannedBudgetLimits collections are walked inline. Fields that do not appear leave
 * the matching builder property untouched until correctErrors and build run. A null entry inside
 * any of those three collections aborts the whole read with DeserializationException.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.Budget
import aws.sdk.kotlin.services.budgets.model.BudgetType
import aws.sdk.kotlin.services.budgets.model.Metric
import aws.sdk.kotlin.services.budgets.model.Spend
import aws.sdk.kotlin.services.budgets.model.TimeUnit
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeBudgetDocument(deserializer: Deserializer): Budget {
    val builder = Budget.Builder()
    // The descriptors are created on every call. A `when` branch below can only match if its
    // descriptor is also registered in OBJ_DESCRIPTOR, because findNextFieldIndex reports fields
    // by the index they hold there.
    val AUTOADJUSTDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AutoAdjustData"))
    val BILLINGVIEWARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BillingViewArn"))
    val BUDGETLIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("BudgetLimit"))
    val BUDGETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BudgetName"))
    val BUDGETTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("BudgetType"))
    val CALCULATEDSPEND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CalculatedSpend"))
    val COSTFILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("CostFilters"))
            // Describes the unnamed inner list that forms each CostFilters map value, so it
            // carries no JSON name, unlike the top-level fields.
            val COSTFILTERS_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List)
    val COSTTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CostTypes"))
    val FILTEREXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FilterExpression"))
    val HEALTHSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("HealthStatus"))
    // Declared as a timestamp, and read as epoch seconds at the LastUpdatedTime branch rather than
    // as a date string.
    val LASTUPDATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdatedTime"))
    val METRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Metrics"))
    val PLANNEDBUDGETLIMITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("PlannedBudgetLimits"))
    val TIMEPERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TimePeriod"))
    val TIMEUNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("TimeUnit"))
    // Every field declared above is registered here, and the match loop below checks all of them.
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
    // Inside this block the field iterator scope provides findNextFieldIndex, deserializeString
    // and skipValue. The loop keeps running until the iterator reports no further field.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Nested structs receive the same deserializer, so the helper continues reading
                // from the current position and returns once its object is consumed.
                AUTOADJUSTDATA_DESCRIPTOR.index -> builder.autoAdjustData = deserializeAutoAdjustDataDocument(deserializer)
                BILLINGVIEWARN_DESCRIPTOR.index -> builder.billingViewArn = deserializeString()
                BUDGETLIMIT_DESCRIPTOR.index -> builder.budgetLimit = deserializeSpendDocument(deserializer)
                BUDGETNAME_DESCRIPTOR.index -> builder.budgetName = deserializeString()
                // Enum fields arrive as plain strings and are converted with fromValue; the same
                // pattern is used for TimeUnit and each Metrics element.
                BUDGETTYPE_DESCRIPTOR.index -> builder.budgetType = BudgetType.fromValue(deserializeString())
                CALCULATEDSPEND_DESCRIPTOR.index -> builder.calculatedSpend = deserializeCalculatedSpendDocument(deserializer)
                // Builds a map of string to list of strings, for example {"Service":["A","B"]}
                // becomes "Service" mapped to ["A","B"].
                COSTFILTERS_DESCRIPTOR.index -> builder.costFilters = deserializer.deserializeMap(COSTFILTERS_DESCRIPTOR) {
                                val col0 = mutableMapOf<String, List<String>>()
                                while (hasNextEntry()) {
                                    val key0 = key()
                                    // A JSON null as a map value is rejected rather than stored,
                                    // so every key in the result has a list.
                                    val value0 = if (nextHasValue()) {
                                        val col1 = mutableListOf<String>()
                                        deserializer.deserializeList(COSTFILTERS_C0_DESCRIPTOR) {
                                            while (hasNextElement()) {
                                                // Null list elements are also rejected, so each
                                                // inner list holds only non-null strings.
                                                val el0 = if (nextHasValue()) {
                                                    deserializeString()
                                                } else {
                                                    throw DeserializationException("Invalid server response, missing required field from 'CostFilters'.")
                                                }
                                                col1.add(el0)
                                        }}
                                        col1
                                    } else {
                                        throw DeserializationException("Invalid server response, missing required field from 'CostFilters'.")
                                    }
                                    // Assigning by key means a repeated key keeps only its last
                                    // list.
                                    col0[key0] = value0
                                }
                                col0
                            }
                COSTTYPES_DESCRIPTOR.index -> builder.costTypes = deserializeCostTypesDocument(deserializer)
                FILTEREXPRESSION_DESCRIPTOR.index -> builder.filterExpression = deserializeExpressionDocument(deserializer)
                HEALTHSTATUS_DESCRIPTOR.index -> builder.healthStatus = deserializeHealthStatusDocument(deserializer)
                // A numeric value is taken as seconds since the Unix epoch.
                LASTUPDATEDTIME_DESCRIPTOR.index -> builder.lastUpdatedTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // An empty JSON array yields an empty list, not an unset property.
                METRICS_DESCRIPTOR.index -> builder.metrics = deserializer.deserializeList(METRICS_DESCRIPTOR) {
                                val col0 = mutableListOf<Metric>()
                                while (hasNextElement()) {
                                    val el0 = if (nextHasValue()) {
                                        Metric.fromValue(deserializeString())
                                    } else {
                                        throw DeserializationException("Invalid server response, missing required field from 'Metrics'.")
                                    }
                                    col0.add(el0)
                                }
                                col0
                            }
                // Each map value is read as a Spend by the same helper that handles BudgetLimit.
                PLANNEDBUDGETLIMITS_DESCRIPTOR.index -> builder.plannedBudgetLimits = deserializer.deserializeMap(PLANNEDBUDGETLIMITS_DESCRIPTOR) {
                                val col0 = mutableMapOf<String, Spend>()
                                while (hasNextEntry()) {
                                    val key0 = key()
                                    // As with CostFilters, a null value fails the read instead of
                                    // leaving a gap in the map.
                                    val value0 = if (nextHasValue()) {
                                        deserializeSpendDocument(deserializer)
                                    } else {
                                        throw DeserializationException("Invalid server response, missing required field from 'PlannedBudgetLimits'.")
                                    }
                                    // Duplicate keys resolve to the last Spend read.
                                    col0[key0] = value0
                                }
                                col0
                            }
                TIMEPERIOD_DESCRIPTOR.index -> builder.timePeriod = deserializeTimePeriodDocument(deserializer)
                TIMEUNIT_DESCRIPTOR.index -> builder.timeUnit = TimeUnit.fromValue(deserializeString())
                // Null signals the end of the object. Any index matched by no descriptor is
                // skipped, so unrecognised fields are consumed and ignored instead of stopping the
                // read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the whole object has been consumed, so it sees every field that was present
    // before build produces the Budget.
    builder.correctErrors()
    return builder.build()
}
