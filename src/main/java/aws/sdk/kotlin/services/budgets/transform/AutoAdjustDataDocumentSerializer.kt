/*
 * Writes an AutoAdjustData value as a JSON object through the given Serializer, which the caller
 * owns and positions. It builds one field descriptor for each of the three properties and
 * registers all of them in an object descriptor. It then writes inside a struct scope only the
 * properties that are non-null.
 */
package aws.sdk.kotlin.services.budgets.transform

import aws.sdk.kotlin.services.budgets.model.AutoAdjustData
import aws.sdk.kotlin.services.budgets.serde.serializeHistoricalOptionsDocument
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun serializeAutoAdjustDataDocument(serializer: Serializer, input: AutoAdjustData) {
    val AUTOADJUSTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AutoAdjustType"))
    val HISTORICALOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("HistoricalOptions"))
    val LASTAUTOADJUSTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastAutoAdjustTime"))
    // The object descriptor is rebuilt on every call and must list every field passed to field()
    // below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOADJUSTTYPE_DESCRIPTOR)
        field(HISTORICALOPTIONS_DESCRIPTOR)
        field(LASTAUTOADJUSTTIME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each null property is skipped, so its key is left out of the JSON rather than written as
        // null; an enum goes out as its value string.
        input.autoAdjustType?.let { field(AUTOADJUSTTYPE_DESCRIPTOR, it.value) }
        input.historicalOptions?.let { field(HISTORICALOPTIONS_DESCRIPTOR, it, ::serializeHistoricalOptionsDocument) }
        // Epoch seconds is the same timestamp form that the Budget reader parses LastUpdatedTime
        // from.
        input.lastAutoAdjustTime?.let { field(LASTAUTOADJUSTTIME_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
    }
}
