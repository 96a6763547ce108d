package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.Subscriber
import aws.smithy.kotlin.runtime.serde.Serializer

// Function reference to serializeSubscriberDocument, used for the new subscriber field
internal object UpdateSubscriberOperationSerializerSerializeUpdateSubscriberOperationBodyNewSubscriberClosure : (Serializer, Subscriber) -> Unit {
    /**
     * Shares serializeSubscriberDocument with the old subscriber field, so both old and new
     * subscribers are written in the same document shape.
     */
    override fun invoke(serializer: Serializer, input: Subscriber) {
        // The new subscriber is written by exactly the same rules as the old one. Nothing is added
        // or dropped here.
        serializeSubscriberDocument(serializer, input)
    }

}
