/*
 * Reads a TimePeriod from a JSON object whose End and Start are epoch-second numbers, ignoring any
 * other key and calling correctErrors before build.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.TimePeriod
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one TimePeriod JSON object; Start and End are epoch seconds.
 */
internal fun deserializeTimePeriodDocument(deserializer: Deserializer): TimePeriod {
    val builder = TimePeriod.Builder()
    val END_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("End"))
    val START_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("Start"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(END_DESCRIPTOR)
        field(START_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys match in any order and each hit parses its number as epoch seconds, so
            // {"Start":1700000000} sets start and leaves end null, while an unknown key is skipped
            // with its whole value.
            when (findNextFieldIndex()) {
                END_DESCRIPTOR.index -> builder.end = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                START_DESCRIPTOR.index -> builder.start = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after every key has been read, so it sees the builder's final state, where a
    // repeated key has left its last value.
    builder.correctErrors()
    return builder.build()
}
