package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.Subscriber
import aws.smithy.kotlin.runtime.serde.Serializer

// Function reference to serializeSubscriberDocument, used for the old subscriber field
internal object UpdateSubscriberOperationSerializerSerializeUpdateSubscriberOperationBodyOldSubscriberClosure : (Serializer, Subscriber) -> Unit {
    /**
     * Being a singleton object, this serializer carries no state, so one instance can be reused
     * across every request body that writes the old subscriber field.
     */
    override fun invoke(serializer: Serializer, input: Subscriber) {
        // Reached only for a non-null OldSubscriber, because the caller skips a null with let.
        serializeSubscriberDocument(serializer, input)
    }

}
