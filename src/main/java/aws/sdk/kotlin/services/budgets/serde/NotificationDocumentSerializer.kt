/*
 * Writes a Notification into a caller-supplied Serializer as one JSON object. NotificationType and
 * ThresholdType go out as their enum value strings, and Threshold goes out as a number.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.Notification
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a Notification as a JSON object; the threshold type is left out when null.
 */
internal fun serializeNotificationDocument(serializer: Serializer, input: Notification) {
    val NOTIFICATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("NotificationType"))
    val THRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("Threshold"))
    val THRESHOLDTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ThresholdType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NOTIFICATIONTYPE_DESCRIPTOR)
        field(THRESHOLD_DESCRIPTOR)
        field(THRESHOLDTYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Written with no null check, unlike ThresholdType; the enum is sent as its value string,
        // not its Kotlin name.
        field(NOTIFICATIONTYPE_DESCRIPTOR, input.notificationType.value)
        // Threshold goes out as a JSON number, per the Double kind of its descriptor.
        field(THRESHOLD_DESCRIPTOR, input.threshold)
        input.thresholdType?.let { field(THRESHOLDTYPE_DESCRIPTOR, it.value) }
    }
}
