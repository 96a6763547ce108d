/*
 * Reads one ActionHistory JSON object into its model by matching each member name against local
 * field descriptors. It fills a builder as fields arrive and builds it once the object ends. The
 * nested details struct is handed to deserializeActionHistoryDetailsDocument on the same
 * deserializer, so it is read from the current position in the stream.
 */
package aws.sdk.kotlin.services.budgets.transform

import aws.sdk.kotlin.services.budgets.model.ActionHistory
import aws.sdk.kotlin.services.budgets.model.ActionStatus
import aws.sdk.kotlin.services.budgets.model.EventType
import aws.sdk.kotlin.services.budgets.serde.deserializeActionHistoryDetailsDocument
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeActionHistoryDocument(deserializer: Deserializer): ActionHistory {
    val builder = ActionHistory.Builder()
    val ACTIONHISTORYDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ActionHistoryDetails"))
    val EVENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("EventType"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("Timestamp"))
    // The object descriptor gives each field the index that findNextFieldIndex later reports, so
    // each when branch below relies on its descriptor being registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIONHISTORYDETAILS_DESCRIPTOR)
        field(EVENTTYPE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TIMESTAMP_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACTIONHISTORYDETAILS_DESCRIPTOR.index -> builder.actionHistoryDetails = deserializeActionHistoryDetailsDocument(deserializer)
                EVENTTYPE_DESCRIPTOR.index -> builder.eventType = EventType.fromValue(deserializeString())
                STATUS_DESCRIPTOR.index -> builder.status = ActionStatus.fromValue(deserializeString())
                // The timestamp arrives as a string and is handed to Instant.fromEpochSeconds, so
                // it is read as epoch seconds.
                TIMESTAMP_DESCRIPTOR.index -> builder.timestamp = Instant.fromEpochSeconds(deserializeString())
                // A null index means no members remain in the object. Members with any other name
                // fall to skipValue, which consumes their value so the reader stays aligned for
                // the next name.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after the loop, once every member present in the input has been
    // assigned.
    builder.correctErrors()
    return builder.build()
}
