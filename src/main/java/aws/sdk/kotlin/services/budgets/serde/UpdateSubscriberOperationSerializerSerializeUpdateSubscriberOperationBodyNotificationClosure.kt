/*
 * Wraps notification serialization in a stateless singleton function object, usable anywhere a
 * (Serializer, Notification) -> Unit callback is expected.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.Notification
import aws.smithy.kotlin.runtime.serde.Serializer

// Function reference to serializeNotificationDocument, used for the notification field
internal object UpdateSubscriberOperationSerializerSerializeUpdateSubscriberOperationBodyNotificationClosure : (Serializer, Notification) -> Unit {
    override fun invoke(serializer: Serializer, input: Notification) {
        // Writes nothing itself; the output is entirely whatever serializeNotificationDocument
        // emits.
        serializeNotificationDocument(serializer, input)
    }

}
