/*
 * Rebuilds an Expression tree from JSON through one shared Deserializer. The struct loop
 * dispatches on field index: And and Or go through the local expressions helper, Not recurses
 * directly, and Dimensions is read as a map of string lists. Every nested call consumes tokens
 * from the same stream, so each reader must consume exactly its own value before the outer loop
 * asks for the next key.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.Expression
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one Expression JSON object. And, Or and Not hold nested expressions, read by this same
 * function from the same deserializer. A null element or map value fails the whole read.
 */
internal fun deserializeExpressionDocument(deserializer: Deserializer): Expression {
    val builder = Expression.Builder()
    val AND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("And"))
    val DIMENSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Dimensions"))
    // Element descriptor for each Dimensions value list; it has no serial name and only tells
    // deserializeList the expected kind.
    val DIMENSIONS_C0_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List)
    val NOT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Not"))
    val OR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Or"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AND_DESCRIPTOR)
        field(DIMENSIONS_DESCRIPTOR)
        field(NOT_DESCRIPTOR)
        field(OR_DESCRIPTOR)
    }

    // Shared by And and Or; the descriptor is passed to deserializeList and also names the field
    // in the error message.
    fun expressions(descriptor: SdkFieldDescriptor): List<Expression> = deserializer.deserializeList(descriptor) {
        val col0 = mutableListOf<Expression>()
        while (hasNextElement()) {
            // A null element, as in [null], throws instead of being dropped, so a returned list
            // never holds a null.
            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from '${descriptor.serialName?.name}'.")
            // The nested object is read in place from the same stream, and each level of nesting
            // adds to the call stack.
            col0.add(deserializeExpressionDocument(deserializer))
        }
        col0
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                AND_DESCRIPTOR.index -> builder.and = expressions(AND_DESCRIPTOR)
                OR_DESCRIPTOR.index -> builder.or = expressions(OR_DESCRIPTOR)
                // Example: {"Dimensions":{"k":["a","b"]}} yields a map from k to [a, b]; a null
                // map value or a null list element throws.
                DIMENSIONS_DESCRIPTOR.index -> builder.dimensions = deserializer.deserializeMap(DIMENSIONS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, List<String>>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Dimensions'.")
                        col0[k0] = deserializer.deserializeList(DIMENSIONS_C0_DESCRIPTOR) {
                            val col1 = mutableListOf<String>()
                            while (hasNextElement()) {
                                if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Dimensions'.")
                                col1.add(deserializeString())
                            }
                            col1
                        }
                    }
                    col0
                }
                // Not holds a single nested object, so it recurses directly rather than through a
                // list reader.
                NOT_DESCRIPTOR.index -> builder.not = deserializeExpressionDocument(deserializer)
                // Keys other than the four registered ones are skipped together with their values.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
