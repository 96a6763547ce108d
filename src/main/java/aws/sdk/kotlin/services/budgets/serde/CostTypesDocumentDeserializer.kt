/*
 * Reads a CostTypes structure from a deserializer and builds it through CostTypes.Builder. Eleven
 * boolean field descriptors are registered on one object descriptor, and the struct loop matches
 * each incoming field index against them to choose which builder property receives the value. The
 * loop ends on a null index. The builder is then finalized with correctErrors before build, so any
 * field that never appeared is left as the builder had it.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.CostTypes
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Descriptors are local values, so each call rebuilds them. A field seen twice in the input is
 * assigned twice, and the later value wins.
 */
fun deserializeCostTypesDocument(deserializer: Deserializer): CostTypes {
    val builder = CostTypes.Builder()
    // The JsonSerialName values must match the wire names exactly. A field whose name matches none
    // of these falls into the else branch and is skipped rather than set.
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
    // The when branches compare against each descriptor's index, which comes from registering it
    // here. A descriptor added to the when but left out of this block would not be matched as
    // intended.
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

    // Each branch must consume exactly one value, by deserializeBoolean or skipValue, so that the
    // next findNextFieldIndex call starts at the following field.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                INCLUDECREDIT_DESCRIPTOR.index -> builder.includeCredit = deserializeBoolean()
                INCLUDEDISCOUNT_DESCRIPTOR.index -> builder.includeDiscount = deserializeBoolean()
                INCLUDEOTHERSUBSCRIPTION_DESCRIPTOR.index -> builder.includeOtherSubscription = deserializeBoolean()
                INCLUDERECURRING_DESCRIPTOR.index -> builder.includeRecurring = deserializeBoolean()
                INCLUDEREFUND_DESCRIPTOR.index -> builder.includeRefund = deserializeBoolean()
                INCLUDESUBSCRIPTION_DESCRIPTOR.index -> builder.includeSubscription = deserializeBoolean()
                INCLUDESUPPORT_DESCRIPTOR.index -> builder.includeSupport = deserializeBoolean()
                INCLUDETAX_DESCRIPTOR.index -> builder.includeTax = deserializeBoolean()
                INCLUDEUPFRONT_DESCRIPTOR.index -> builder.includeUpfront = deserializeBoolean()
                USEAMORTIZED_DESCRIPTOR.index -> builder.useAmortized = deserializeBoolean()
                USEBLENDED_DESCRIPTOR.index -> builder.useBlended = deserializeBoolean()
                // A null index means the struct has no more fields. This is the loop's only exit,
                // and an empty object reaches it on the first pass.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs after the loop, so it sees every value read, and it runs before build
    // produces the result.
    builder.correctErrors()
    return builder.build()
}
