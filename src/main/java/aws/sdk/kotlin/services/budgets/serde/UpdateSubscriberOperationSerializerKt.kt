/*
 * Builds the JSON body of an UpdateSubscriber request: the account id and budget name are written
 * as strings, while the old subscriber, notification and new subscriber are each handed to a
 * closure that writes them as nested objects. A fresh JsonSerializer is made per call and its
 * bytes are returned, so no state carries over between requests.
 */
@file:JvmName("UpdateSubscriberOperationSerializerKt")

package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.UpdateSubscriberRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON request body for UpdateSubscriber. Null members are left out; the nested
 * structures are written through the body closures.
 */
internal fun serializeUpdateSubscriberOperationBody(context: ExecutionContext, input: UpdateSubscriberRequest): ByteArray {
    val serializer = JsonSerializer()
    val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AccountId"))
    val BUDGETNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BudgetName"))
    val OLDSUBSCRIBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OldSubscriber"))
    val NOTIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Notification"))
    val NEWSUBSCRIBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("NewSubscriber"))
    // The order of these field entries sets each descriptor's index; keys reach the output in the
    // order of the writes below, which follow the same sequence.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCOUNTID_DESCRIPTOR)
        field(BUDGETNAME_DESCRIPTOR)
        field(OLDSUBSCRIBER_DESCRIPTOR)
        field(NOTIFICATION_DESCRIPTOR)
        field(NEWSUBSCRIBER_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.accountId?.let { field(ACCOUNTID_DESCRIPTOR, it) }
        input.budgetName?.let { field(BUDGETNAME_DESCRIPTOR, it) }
        // Each nested member is written only when non-null; for example a request with only
        // accountId and oldSubscriber set produces an object holding just those two keys, the
        // second written as a nested object by its closure.
        input.oldSubscriber?.let { field(OLDSUBSCRIBER_DESCRIPTOR, it, UpdateSubscriberOperationSerializerSerializeUpdateSubscriberOperationBodyOldSubscriberClosure) }
        input.notification?.let { field(NOTIFICATION_DESCRIPTOR, it, UpdateSubscriberOperationSerializerSerializeUpdateSubscriberOperationBodyNotificationClosure) }
        input.newSubscriber?.let { field(NEWSUBSCRIBER_DESCRIPTOR, it, UpdateSubscriberOperationSerializerSerializeUpdateSubscriberOperationBodyNewSubscriberClosure) }
    }
    return serializer.toByteArray()
}
