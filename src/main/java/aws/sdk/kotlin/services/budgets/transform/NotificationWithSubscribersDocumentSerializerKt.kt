/*
 * Writes a NotificationWithSubscribers as a JSON object with a "Notification" struct and a
 * "Subscribers" list. Each nested value is handed to its own document serializer, and only
 * non-null properties are written.
 */
package aws.sdk.kotlin.services.budgets.transform

import aws.sdk.kotlin.services.budgets.model.NotificationWithSubscribers
import aws.sdk.kotlin.services.budgets.serde.serializeNotificationDocument
import aws.sdk.kotlin.services.budgets.serde.serializeSubscriberDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeNotificationWithSubscribersDocument(serializer: Serializer, input: NotificationWithSubscribers) {
    val NOTIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Notification"))
    val SUBSCRIBERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Subscribers"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NOTIFICATION_DESCRIPTOR)
        field(SUBSCRIBERS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null notification is left out of the output entirely rather than written as a JSON
        // null.
        input.notification?.let { field(NOTIFICATION_DESCRIPTOR, it, ::serializeNotificationDocument) }
        input.subscribers?.let {
            listField(SUBSCRIBERS_DESCRIPTOR) {
                // Each subscriber is wrapped with asSdkSerializable so that
                // serializeSubscriberDocument writes it as one list element, in input order. An
                // empty list still produces an empty "Subscribers" array.
                for (el0 in it) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeSubscriberDocument))
                }
            }
        }
    }
}
