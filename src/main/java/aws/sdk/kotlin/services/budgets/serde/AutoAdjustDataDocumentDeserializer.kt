/*
 * Builds an AutoAdjustData from a JSON object holding an adjustment type, nested historical
 * options and the last adjustment time. The descriptors registered in objDescriptor define which
 * keys the loop recognises. Each recognised key fills one builder property, and the builder is
 * finished only after the object closes.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.AutoAdjustData
import aws.sdk.kotlin.services.budgets.model.AutoAdjustType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeAutoAdjustDataDocument(deserializer: Deserializer): AutoAdjustData {
    val builder = AutoAdjustData.Builder()
    val autoAdjustTypeDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AutoAdjustType"))
    val historicalOptionsDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("HistoricalOptions"))
    val lastAutoAdjustTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastAutoAdjustTime"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(autoAdjustTypeDescriptor)
        field(historicalOptionsDescriptor)
        field(lastAutoAdjustTimeDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                autoAdjustTypeDescriptor.index ->  builder.autoAdjustType = AutoAdjustType.fromValue(deserializeString())

                // The nested object is parsed by deserializeHistoricalOptionsDocument from the
                // same deserializer, which must consume the whole value so the outer loop resumes
                // at the next key.
                historicalOptionsDescriptor.index ->  builder.historicalOptions = deserializeHistoricalOptionsDocument(deserializer)

                // A numeric value such as 3600 becomes the instant one hour after the Unix epoch.
                lastAutoAdjustTimeDescriptor.index -> builder.lastAutoAdjustTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)

                // Reaching the end of the object ends the loop, and any key without a descriptor
                // is consumed by skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Keys absent from the input leave their builder properties untouched before correctErrors and
    // build run.
    builder.correctErrors()
    return builder.build()
}
