/*
 * Writes a TimePeriod into a serializer the caller already owns, as a JSON object of epoch-second
 * numbers; it is the write side of deserializeTimePeriodDocument.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.TimePeriod
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Writes TimePeriod as a JSON object of epoch seconds; a null end or start is left out.
 */
internal fun serializeTimePeriodDocument(serializer: Serializer, input: TimePeriod) {
    val END_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("End"))
    val START_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("Start"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(END_DESCRIPTOR)
        field(START_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Fields are emitted in the order of these writes, so a full period gives End before
        // Start; a null member is skipped, so an empty TimePeriod writes an empty object.
        input.end?.let { field(END_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
        input.start?.let { field(START_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
    }
}
