/*
 * Turns a budget performance history object from a structured document into a
 * BudgetPerformanceHistory, covering the name, budget type, time unit, cost types, a list of
 * amount entries and a map of cost filters. Each incoming field is matched by its descriptor index
 * and stored on a builder. Nested objects go to their own document deserializers, which read from
 * the same deserializer, while lists and maps are rebuilt element by element. Unknown fields are
 * skipped, and the builder is corrected and built only after the whole object has been read.
 */
package aws.sdk.kotlin.services.budgets.transform

import aws.sdk.kotlin.services.budgets.model.BudgetPerformanceHistory
import aws.sdk.kotlin.services.budgets.model.BudgetType
import aws.sdk.kotlin.services.budgets.model.BudgetedAndActualAmounts
import aws.sdk.kotlin.services.budgets.model.TimeUnit
import aws.sdk.kotlin.services.budgets.serde.deserializeBudgetedAndActualAmountsDocument
import aws.sdk.kotlin.services.budgets.serde.deserializeCostTypesDocument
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
    val BUDGETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BudgetName"))
    val BUDGETTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("BudgetType"))
    val BUDGETEDANDACTUALAMOUNTSLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("BudgetedAndActualAmountsList"))
    val COSTFILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("CostFilters"))
    // Describes the inner list held in each CostFilters map value. It has no serial name because
    // it is reached through a map entry rather than by a field name.
    val COSTFILTERS_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List)
    val COSTTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CostTypes"))
    val TIMEUNIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("TimeUnit"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUDGETNAME_DESCRIPTOR)
        field(BUDGETTYPE_DESCRIPTOR)
        field(BUDGETEDANDACTUALAMOUNTSLIST_DESCRIPTOR)
        field(COSTFILTERS_DESCRIPTOR)
        field(COSTTYPES_DESCRIPTOR)
        field(TIMEUNIT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                BUDGETNAME_DESCRIPTOR.index -> builder.budgetName = deserializeString()
                // Enum fields are read as their string form and mapped through fromValue, in the
                // same way as TimeUnit below.
                BUDGETTYPE_DESCRIPTOR.index -> builder.budgetType = deserializeString().let { BudgetType.fromValue(it) }
                BUDGETEDANDACTUALAMOUNTSLIST_DESCRIPTOR.index -> builder.budgetedAndActualAmountsList = deserializer.deserializeList(BUDGETEDANDACTUALAMOUNTSLIST_DESCRIPTOR) {
                    val col0 = mutableListOf<BudgetedAndActualAmounts>()
                    while(hasNextElement()) {
                        // Null entries are consumed and left out, so the list can be shorter than
                        // the array in the document.
                        val el0 = if (nextHasValue()) { deserializeBudgetedAndActualAmountsDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                COSTFILTERS_DESCRIPTOR.index -> builder.costFilters = deserializer.deserializeMap(COSTFILTERS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, List<String>>()
                    while(hasNextEntry()) {
                        val key0 = key()
                        // Each map value is itself a list of strings. A null value consumes the
                        // null and skips the entry, so that key is absent from the map rather than
                        // mapped to an empty list.
                        val v0 = if (nextHasValue()) { deserializer.deserializeList(COSTFILTERS_C0_DESCRIPTOR) {
                                val col1 = mutableListOf<String>()
                                while(hasNextElement()) {
                                    // Null strings inside a filter list are dropped, for example
                                    // ["a", null, "b"] becomes ["a", "b"].
                                    val el1 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                                    col1.add(el1)
                                }
                                col1
                            }
                        } else { deserializeNull(); continue }
                        // A repeated key overwrites the earlier list, because entries go into a
                        // plain mutable map.
                        col0[key0] = v0
                    }
                    col0
                }
                // CostTypes is a nested object, read by its own deserializer from the current
                // position in the stream.
                COSTTYPES_DESCRIPTOR.index -> builder.costTypes = deserializeCostTypesDocument(deserializer)
                TIMEUNIT_DESCRIPTOR.index -> builder.timeUnit = deserializeString().let { TimeUnit.fromValue(it) }
                // A null index marks the end of the object and is the loop's only exit, so reading
                // stops exactly at the object's close.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
