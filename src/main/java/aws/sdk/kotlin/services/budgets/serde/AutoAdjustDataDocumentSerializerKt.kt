/*
 * Writes an AutoAdjustData value as a JSON object through the given Serializer. It builds field
 * descriptors on each call that map its three members to the JSON names AutoAdjustType,
 * HistoricalOptions and LastAutoAdjustTime, then writes each member that is present.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.AutoAdjustData
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun serializeAutoAdjustDataDocument(serializer: Serializer, input: AutoAdjustData) {
val AUTOADJUSTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AutoAdjustType"))
val HISTORICALOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("HistoricalOptions"))
val LASTAUTOADJUSTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastAutoAdjustTime"))
val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(AUTOADJUSTTYPE_DESCRIPTOR)
    field(HISTORICALOPTIONS_DESCRIPTOR)
    field(LASTAUTOADJUSTTIME_DESCRIPTOR)
}
serializer.serializeStruct(OBJ_DESCRIPTOR) {
    // AutoAdjustType is always written, as the enum's value string, because the code does not
    // null-check it.
    field(AUTOADJUSTTYPE_DESCRIPTOR, input.autoAdjustType.value)
    // Null optional members are left out of the object rather than written as null;
    // HistoricalOptions is nested by serializeHistoricalOptionsDocument.
    input.historicalOptions?.let { field(HISTORICALOPTIONS_DESCRIPTOR, it, ::serializeHistoricalOptionsDocument) }
    // The timestamp goes out as epoch seconds.
    input.lastAutoAdjustTime?.let{ field(LASTAUTOADJUSTTIME_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS)}
}
}
