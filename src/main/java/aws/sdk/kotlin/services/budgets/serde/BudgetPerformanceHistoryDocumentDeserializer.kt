/*
 * Reads one BudgetPerformanceHistory JSON object from a Deserializer into a builder, then builds
 * it. Field descriptors pair each JSON member name with its kind, and the object descriptor groups
 * them so the struct reader can report which known field comes next. Strings and enums are read in
 * place. The amounts list, cost types and filter expression are handed to the document readers for
 * those shapes, which take the same deserializer and continue from its current position. The
 * builder passes through correctErrors before build.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.BudgetPerformanceHistory
import aws.sdk.kotlin.services.budgets.model.BudgetType
import aws.sdk.kotlin.services.budgets.model.BudgetedAndActualAmounts
import aws.sdk.kotlin.services.budgets.model.Metric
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

fun deserializeBudgetPerformanceHistoryDocument(deserializer: Deserializer): BudgetPerformanceHistory {
    val builder = BudgetPerformanceHistory.Builder()
    val BILLINGVIEWARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BillingViewArn"))
    val BUDGETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BudgetName"))
    val BUDGETTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("BudgetType"))
    val BUDGETEDANDACTUALAMOUNTSLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("BudgetedAndActualAmountsList"))
    val COSTFILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("CostFilters"))
    // Descriptor for each inner string list of a CostFilters value. It has no JSON name and is not
    // registered in OBJ_DESCRIPTOR, because it is only passed to the nested deserializeList call.
    val COSTFILTERS_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List)
    val COSTTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CostTypes"))
    val FILTEREXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FilterExpression"))
    val METRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Metrics"))
    val TIMEUNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("TimeUnit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BILLINGVIEWARN_DESCRIPTOR)
        field(BUDGETNAME_DESCRIPTOR)
        field(BUDGETTYPE_DESCRIPTOR)
        field(BUDGETEDANDACTUALAMOUNTSLIST_DESCRIPTOR)
        field(COSTFILTERS_DESCRIPTOR)
        field(COSTTYPES_DESCRIPTOR)
        field(FILTEREXPRESSION_DESCRIPTOR)
        field(METRICS_DESCRIPTOR)
        field(TIMEUNIT_DESCRIPTOR)
    }

    // Each pass asks for the next member's index and dispatches on it. A member that appears twice
    // overwrites the earlier builder value. A member absent from the input leaves its builder
    // property untouched.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                BILLINGVIEWARN_DESCRIPTOR.index -> builder.billingViewArn = deserializeString()
                BUDGETNAME_DESCRIPTOR.index -> builder.budgetName = deserializeString()
                BUDGETTYPE_DESCRIPTOR.index -> builder.budgetType = BudgetType.fromValue(deserializeString())
                // An empty JSON array gives an empty list rather than leaving the property unset.
                // A null element aborts the whole read with DeserializationException.
                BUDGETEDANDACTUALAMOUNTSLIST_DESCRIPTOR.index -> builder.budgetedAndActualAmountsList = deserializer.deserializeList(BUDGETEDANDACTUALAMOUNTSLIST_DESCRIPTOR) {
                        val col0 = mutableListOf<BudgetedAndActualAmounts>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'BudgetedAndActualAmountsList'.")
                            val el0 = deserializeBudgetedAndActualAmountsDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                // Builds a map from filter name to string list; for example, {"Service":["A","B"]}
                // gives Service -> [A, B]. The key is read before the null-value check, and a
                // repeated key keeps the last list.
                COSTFILTERS_DESCRIPTOR.index -> builder.costFilters = deserializer.deserializeMap(COSTFILTERS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, List<String>>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'CostFilters'.")
                        val v0 = deserializer.deserializeList(COSTFILTERS_C0_DESCRIPTOR) {
                            val col1 = mutableListOf<String>()
                            while (hasNextElement()) {
                                // A null entry inside an inner list fails with the same
                                // CostFilters message as a null map value.
                                if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'CostFilters'.")
                                val el1 = deserializeString()
                                col1.add(el1)
                            }
                            col1
                        }
                        col0[k0] = v0
                    }
                    col0
                }
                COSTTYPES_DESCRIPTOR.index -> builder.costTypes = deserializeCostTypesDocument(deserializer)
                FILTEREXPRESSION_DESCRIPTOR.index -> builder.filterExpression = deserializeExpressionDocument(deserializer)
                METRICS_DESCRIPTOR.index -> builder.metrics = deserializer.deserializeList(METRICS_DESCRIPTOR) {
                        val col0 = mutableListOf<Metric>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Metrics'.")
                            val el0 = deserializeString()
                            // Each string is converted through Metric.fromValue as it is added, so
                            // the list holds Metric values rather than raw strings.
                            col0.add(Metric.fromValue(el0))
                        }
                        col0
                    }
                TIMEUNIT_DESCRIPTOR.index -> builder.timeUnit = TimeUnit.fromValue(deserializeString())
                // findNextFieldIndex returns null once the object has no more members, which ends
                // the loop. The else branch skips members whose index matches no descriptor, so
                // extra response fields do not stop the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
