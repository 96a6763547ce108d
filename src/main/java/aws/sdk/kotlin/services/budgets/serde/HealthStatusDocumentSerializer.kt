/*
 * Writes a HealthStatus as a JSON object, using the same field names and epoch-seconds timestamp
 * format that the matching deserializer reads, so each field that is set survives a round trip.
 * Every field is optional here: a null property is left out of the output rather than written as
 * null.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.HealthStatus
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun serializeHealthStatusDocument(serializer: Serializer, input: HealthStatus) {
    val LASTUPDATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdatedTime"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("StatusReason"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LASTUPDATEDTIME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSREASON_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Enums are written as their value string. Fields are written in a different order from
        // the descriptor, which is harmless because JSON object member order carries no meaning.
        input.status?.let { field(STATUS_DESCRIPTOR, it.value) }
        input.statusReason?.let { field(STATUSREASON_DESCRIPTOR, it.value) }
        input.lastUpdatedTime?.let { field(LASTUPDATEDTIME_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
    }
}
