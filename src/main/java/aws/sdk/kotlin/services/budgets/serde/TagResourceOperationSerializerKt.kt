@file:JvmName("TagResourceOperationSerializerKt")

package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.TagResourceRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON request body for TagResource. Null members are left out rather than written as
 * JSON null.
 */
internal fun serializeTagResourceOperationBody(context: ExecutionContext, input: TagResourceRequest): ByteArray {
    // A fresh serializer per call keeps each body to the single object written below.
    val serializer = JsonSerializer()
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceArn"))
    val RESOURCETAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ResourceTags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCEARN_DESCRIPTOR)
        field(RESOURCETAGS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null ARN is left out of the body, not rejected here.
        input.resourceArn?.let { field(RESOURCEARN_DESCRIPTOR, it) }
        // Each tag is written as a string entry of the ResourceTags object.
        input.resourceTags?.let { tags ->
            mapField(RESOURCETAGS_DESCRIPTOR) {
                // Entries follow the map's iteration order. An empty map still writes an empty
                // ResourceTags object, not an omitted key.
                tags.forEach { entry(it.key, it.value) }
            }
        }
    }
    // The bytes hold exactly one top-level JSON object.
    return serializer.toByteArray()
}
