/*
 * Writes an Expression tree as JSON into a caller-supplied Serializer, so the object nests inside
 * whatever the caller is writing. And and Or wrap each element with asSdkSerializable around this
 * same function. Not passes the function as its field serializer, and Dimensions is written as a
 * map of string arrays.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.Expression
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes an Expression as a JSON object; nested expressions go through this same function, and
 * null members are left out.
 */
internal fun serializeExpressionDocument(serializer: Serializer, input: Expression) {
    val AND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("And"))
    val DIMENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Dimensions"))
    val DIMENSIONS_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List)
    val NOT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Not"))
    val OR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Or"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AND_DESCRIPTOR)
        field(DIMENSIONS_DESCRIPTOR)
        field(NOT_DESCRIPTOR)
        field(OR_DESCRIPTOR)
    }

    // Members are written in the order And, Or, Not, Dimensions, which differs from the descriptor
    // order.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // An empty but non-null list is still written, as [].
        input.and?.let { list ->
            listField(AND_DESCRIPTOR) { list.forEach { serializeSdkSerializable(it.asSdkSerializable(::serializeExpressionDocument)) } }
        }
        input.or?.let { list ->
            listField(OR_DESCRIPTOR) { list.forEach { serializeSdkSerializable(it.asSdkSerializable(::serializeExpressionDocument)) } }
        }
        input.not?.let { field(NOT_DESCRIPTOR, it, ::serializeExpressionDocument) }
        input.dimensions?.let { map ->
            mapField(DIMENSIONS_DESCRIPTOR) {
                // Each entry becomes a key with an array value: k mapped to [a, b] is written as
                // "k":["a","b"].
                map.forEach { (key, values) -> listEntry(key, DIMENSIONS_C0_DESCRIPTOR) { values.forEach { serializeString(it) } } }
            }
        }
    }
}
