/*
 * Writes a Subscriber as a JSON object with the same keys and kinds that
 * deserializeSubscriberDocument reads, so a written subscriber reads back unchanged.
 */
@file:JvmName("SubscriberDocumentSerializerKt")

package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.Subscriber
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSubscriberDocument(serializer: Serializer, input: Subscriber) {
    val ADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Address"))
    val SUBSCRIPTIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SubscriptionType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ADDRESS_DESCRIPTOR)
            field(SUBSCRIPTIONTYPE_DESCRIPTOR)
        }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // SubscriptionType is written first, as its wire string, and then Address; JSON key order
        // does not matter to the reader.
        field(SUBSCRIPTIONTYPE_DESCRIPTOR, input.subscriptionType.value)
        field(ADDRESS_DESCRIPTOR, input.address)
    }
}
