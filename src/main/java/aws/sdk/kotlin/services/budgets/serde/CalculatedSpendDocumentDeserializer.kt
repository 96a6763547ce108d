/*
 * Reads a CalculatedSpend JSON object. Its two members, ActualSpend and ForecastedSpend, are both
 * parsed by deserializeSpendDocument on the same deserializer. Members are stored in the builder
 * as they arrive, unknown ones are skipped, and the builder passes through correctErrors before
 * build.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.CalculatedSpend
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeCalculatedSpendDocument(deserializer: Deserializer): CalculatedSpend {
    val builder = CalculatedSpend.Builder()
    val ACTUALSPEND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ActualSpend"))
    val FORECASTEDSPEND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ForecastedSpend"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTUALSPEND_DESCRIPTOR)
        field(FORECASTEDSPEND_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                ACTUALSPEND_DESCRIPTOR.index -> builder.actualSpend = deserializeSpendDocument(deserializer)
                FORECASTEDSPEND_DESCRIPTOR.index -> builder.forecastedSpend = deserializeSpendDocument(deserializer)
                // A null index means the object has no more members. A member missing from the
                // input leaves that builder property unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
