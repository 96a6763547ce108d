/*
 * Writes a CostTypes value as a structure whose eleven boolean fields use the same wire names as
 * the matching deserializer. A local object descriptor is built from the field descriptors, and
 * serializeStruct then emits only the properties that are non-null. An unset flag is therefore
 * omitted from the output rather than written as false.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.CostTypes
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Descriptors are recreated on every call, and input is only read, never changed. If every
 * property is null, the result is a structure with no fields.
 */
fun serializeCostTypesDocument(serializer: Serializer, input: CostTypes) {
    val INCLUDECREDIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IncludeCredit"))
    val INCLUDEDISCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IncludeDiscount"))
    val INCLUDEOTHERSUBSCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IncludeOtherSubscription"))
    val INCLUDERECURRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IncludeRecurring"))
    val INCLUDEREFUND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IncludeRefund"))
    val INCLUDESUBSCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IncludeSubscription"))
    val INCLUDESUPPORT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IncludeSupport"))
    val INCLUDETAX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IncludeTax"))
    val INCLUDEUPFRONT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IncludeUpfront"))
    val USEAMORTIZED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("UseAmortized"))
    val USEBLENDED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("UseBlended"))
    // Registering the fields here ties each descriptor to this object. Each descriptor passed to
    // field() below should belong to this set.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INCLUDECREDIT_DESCRIPTOR)
        field(INCLUDEDISCOUNT_DESCRIPTOR)
        field(INCLUDEOTHERSUBSCRIPTION_DESCRIPTOR)
        field(INCLUDERECURRING_DESCRIPTOR)
        field(INCLUDEREFUND_DESCRIPTOR)
        field(INCLUDESUBSCRIPTION_DESCRIPTOR)
        field(INCLUDESUPPORT_DESCRIPTOR)
        field(INCLUDETAX_DESCRIPTOR)
        field(INCLUDEUPFRONT_DESCRIPTOR)
        field(USEAMORTIZED_DESCRIPTOR)
        field(USEBLENDED_DESCRIPTOR)
    }

    // Output order follows these statements, not the descriptor order. For example, includeTax =
    // true with useAmortized = false and the rest null gives IncludeTax first and UseAmortized
    // last, with nothing in between. Because each line is guarded by a null check, false values
    // are still written.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.includeTax?.let { field(INCLUDETAX_DESCRIPTOR, it) }
        input.includeSubscription?.let { field(INCLUDESUBSCRIPTION_DESCRIPTOR, it) }
        input.useBlended?.let { field(USEBLENDED_DESCRIPTOR, it) }
        input.includeRefund?.let { field(INCLUDEREFUND_DESCRIPTOR, it) }
        input.includeCredit?.let { field(INCLUDECREDIT_DESCRIPTOR, it) }
        input.includeUpfront?.let { field(INCLUDEUPFRONT_DESCRIPTOR, it) }
        input.includeRecurring?.let { field(INCLUDERECURRING_DESCRIPTOR, it) }
        input.includeOtherSubscription?.let { field(INCLUDEOTHERSUBSCRIPTION_DESCRIPTOR, it) }
        input.includeSupport?.let { field(INCLUDESUPPORT_DESCRIPTOR, it) }
        input.includeDiscount?.let { field(INCLUDEDISCOUNT_DESCRIPTOR, it) }
        input.useAmortized?.let { field(USEAMORTIZED_DESCRIPTOR, it) }
    }
}
