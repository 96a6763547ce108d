/*
 * Reads an AutoAdjustData JSON object into its model. The adjust type becomes an enum from its
 * string form, and deserializeHistoricalOptionsDocument decodes the historical options from the
 * same stream. The last adjust time is parsed from a string as epoch seconds. Fields are gathered
 * in a builder and built after the object ends.
 */
package aws.sdk.kotlin.services.budgets.transform

import aws.sdk.kotlin.services.budgets.model.AutoAdjustData
import aws.sdk.kotlin.services.budgets.model.AutoAdjustType
import aws.sdk.kotlin.services.budgets.serde.deserializeHistoricalOptionsDocument
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeAutoAdjustDataDocument(deserializer: Deserializer): AutoAdjustData {
    val builder = AutoAdjustData.Builder()
    val AUTOADJUSTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AutoAdjustType"))
    val HISTORICALOPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("HistoricalOptions"))
    val LASTAUTOADJUSTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastAutoAdjustTime"))
    // Each descriptor must be registered here so that findNextFieldIndex can report its index to
    // the when below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTOADJUSTTYPE_DESCRIPTOR)
        field(HISTORICALOPTIONS_DESCRIPTOR)
        field(LASTAUTOADJUSTTIME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                AUTOADJUSTTYPE_DESCRIPTOR.index -> builder.autoAdjustType = AutoAdjustType.fromValue(deserializeString())
                // Passing the shared deserializer lets the nested reader consume the whole
                // HistoricalOptions object before this loop asks for the next member.
                HISTORICALOPTIONS_DESCRIPTOR.index -> builder.historicalOptions = deserializeHistoricalOptionsDocument(deserializer)
                LASTAUTOADJUSTTIME_DESCRIPTOR.index -> builder.lastAutoAdjustTime = Instant.fromEpochSeconds(deserializeString())
                // Ends the loop when the object closes. Any other unknown member is skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is called on the fully populated builder just before build.
    builder.correctErrors()
    return builder.build()
}
