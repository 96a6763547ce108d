/*
 * Reads a JSON object into a HealthStatus by walking its fields one at a time and storing each
 * recognised field on a builder. The timestamp is read as epoch seconds. The two enum fields are
 * read as strings and mapped through fromValue. After the walk, correctErrors runs on the builder
 * before build produces the result, so values are collected first and checked afterwards.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.HealthStatus
import aws.sdk.kotlin.services.budgets.model.HealthStatusReason
import aws.sdk.kotlin.services.budgets.model.HealthStatusValue
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeHealthStatusDocument(deserializer: Deserializer): HealthStatus {
    val builder = HealthStatus.Builder()
    val LASTUPDATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdatedTime"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("StatusReason"))
    // The object descriptor registers the three field descriptors, and findNextFieldIndex reports
    // a match through their index values.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LASTUPDATEDTIME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSREASON_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                LASTUPDATEDTIME_DESCRIPTOR.index -> builder.lastUpdatedTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { HealthStatusValue.fromValue(it) }
                STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString().let { HealthStatusReason.fromValue(it) }
                // A null from findNextFieldIndex means the object has no more fields, and it is
                // the only way out of the loop. Keys that match no descriptor go to skipValue, so
                // extra fields do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
