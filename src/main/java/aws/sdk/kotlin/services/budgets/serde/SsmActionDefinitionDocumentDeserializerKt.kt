/*
 * Reads one JSON object into an SsmActionDefinition. Field descriptors tie the JSON keys
 * ActionSubType, InstanceIds and Region to builder properties. A loop inside deserializeStruct
 * fills the builder key by key until the object ends, and then the builder is built.
 */
@file:JvmName("SsmActionDefinitionDocumentDeserializerKt")

package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.ActionSubType
import aws.sdk.kotlin.services.budgets.model.SsmActionDefinition
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSsmActionDefinitionDocument(deserializer: Deserializer): SsmActionDefinition {
    val builder = SsmActionDefinition.Builder()
    val ACTIONSUBTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ActionSubType"))
    val INSTANCEIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("InstanceIds"))
    val REGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Region"))
    // The object descriptor registers the three fields so that findNextFieldIndex can turn a key
    // into its descriptor's index. An unregistered key lands in the else branch, and its value is
    // skipped.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ACTIONSUBTYPE_DESCRIPTOR)
            field(INSTANCEIDS_DESCRIPTOR)
            field(REGION_DESCRIPTOR)
        }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                ACTIONSUBTYPE_DESCRIPTOR.index -> builder.actionSubType = ActionSubType.fromValue(deserializeString())
                INSTANCEIDS_DESCRIPTOR.index -> builder.instanceIds = deserializer.deserializeList(INSTANCEIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A JSON null element aborts the whole read with DeserializationException
                        // instead of being dropped, so an array such as ["i-1", null] fails.
                        val el0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'InstanceIds'.") }
                        col0.add(el0)
                    }
                    col0
                }
                REGION_DESCRIPTOR.index -> builder.region = deserializeString()
                // A null result means the object has no keys left, and it is the only exit from
                // the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Keys missing from the JSON leave their builder properties unset, and the builder passes
    // through correctErrors before build.
    return builder.correctErrors().build()
}
