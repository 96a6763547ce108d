/*
 * Reads one JSON object into an ActionHistory. Four field descriptors are registered in an object
 * descriptor, and the struct loop sends each key it finds to the matching builder setter. The
 * builder is finished only after the object closes. The details field goes to its own
 * deserializer, which reads from the same stream position.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.ActionHistory
import aws.sdk.kotlin.services.budgets.model.ActionStatus
import aws.sdk.kotlin.services.budgets.model.EventType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeActionHistoryDocument(deserializer: Deserializer): ActionHistory {
    val builder = ActionHistory.Builder()
    val actionHistoryDetailsDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ActionHistoryDetails"))
    val eventTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("EventType"))
    val statusDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val timestampDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("Timestamp"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(actionHistoryDetailsDescriptor)
        field(eventTypeDescriptor)
        field(statusDescriptor)
        field(timestampDescriptor)
    }

    // The when compares findNextFieldIndex against each descriptor's index, so a descriptor only
    // matches if it was registered in objDescriptor. Any other index goes to skipValue, which
    // consumes that value so the next lookup starts at the following key.
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                actionHistoryDetailsDescriptor.index ->  builder.actionHistoryDetails = deserializeActionHistoryDetailsDocument(deserializer)

                eventTypeDescriptor.index -> builder.eventType = EventType.fromValue(deserializeString())

                statusDescriptor.index -> builder.status = ActionStatus.fromValue(deserializeString())

                // EPOCH_SECONDS reads a numeric timestamp: for example, 60 becomes the instant
                // sixty seconds after the Unix epoch.
                timestampDescriptor.index -> builder.timestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)

                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs on the builder after every key has been read, so it sees the final set of
    // fields before build.
    builder.correctErrors()
    return builder.build()
}
