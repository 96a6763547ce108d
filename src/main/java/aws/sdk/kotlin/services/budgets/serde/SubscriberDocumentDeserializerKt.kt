/*
 * Reads one JSON object into a Subscriber by looping over its keys and setting Address and
 * SubscriptionType on a builder. Keys in any order are accepted, and keys other than these two are
 * skipped.
 */
@file:JvmName("SubscriberDocumentDeserializerKt")

package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.Subscriber
import aws.sdk.kotlin.services.budgets.model.SubscriptionType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSubscriberDocument(deserializer: Deserializer): Subscriber {
    val builder = Subscriber.Builder()
    val ADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Address"))
    val SUBSCRIPTIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SubscriptionType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ADDRESS_DESCRIPTOR)
            field(SUBSCRIPTIONTYPE_DESCRIPTOR)
        }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                ADDRESS_DESCRIPTOR.index -> builder.address = deserializeString()
                // The enum arrives as a plain string and is mapped through
                // SubscriptionType.fromValue, the inverse of the value written by the serializer.
                SUBSCRIPTIONTYPE_DESCRIPTOR.index -> builder.subscriptionType = SubscriptionType.fromValue(deserializeString())
                // A null index means no keys remain, and it is the only way out of the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // If a key is absent, its property stays unset on the builder, which goes through
    // correctErrors before build.
    return builder.correctErrors().build()
}
