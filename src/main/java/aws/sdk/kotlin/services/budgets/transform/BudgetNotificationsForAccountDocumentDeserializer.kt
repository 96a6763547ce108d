/*
 * Reads one budget's notification settings from a structured document into a
 * BudgetNotificationsForAccount. It declares a descriptor for each known field, walks the incoming
 * fields in whatever order they arrive, fills a builder, and builds the result once the object
 * ends.
 */
package aws.sdk.kotlin.services.budgets.transform

import aws.sdk.kotlin.services.budgets.model.BudgetNotificationsForAccount
import aws.sdk.kotlin.services.budgets.model.Notification
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeBudgetNotificationsForAccountDocument(deserializer: Deserializer): BudgetNotificationsForAccount {
    val builder = BudgetNotificationsForAccount.Builder()
    val BUDGETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BudgetName"))
    val NOTIFICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Notifications"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUDGETNAME_DESCRIPTOR)
        field(NOTIFICATIONS_DESCRIPTOR)
    }
    // The loop exits only when findNextFieldIndex returns null. Fields not described in
    // OBJ_DESCRIPTOR are skipped, and a field that appears twice keeps its last value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                BUDGETNAME_DESCRIPTOR.index -> builder.budgetName = deserializeString()
                NOTIFICATIONS_DESCRIPTOR.index -> builder.notifications = deserializer.deserializeList(NOTIFICATIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<Notification>()
                    while(hasNextElement()) {
                        // A null element is consumed and dropped, so [n1, null, n2] yields a
                        // two-item list.
                        val el0 = if (nextHasValue()) { deserializeNotificationDocument(deserializer) } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is called only after every field has been read, so it sees the builder's final
    // state.
    builder.correctErrors()
    return builder.build()
}
