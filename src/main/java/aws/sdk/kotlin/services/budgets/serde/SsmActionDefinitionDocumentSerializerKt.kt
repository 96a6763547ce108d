/*
 * Writes an SsmActionDefinition as a JSON object, using the same key names and kinds that the
 * matching deserializer reads, so the two round-trip. Fields go out in the order ActionSubType,
 * Region and then the InstanceIds array, which differs from the descriptor registration order.
 */
@file:JvmName("SsmActionDefinitionDocumentSerializerKt")

package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.SsmActionDefinition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSsmActionDefinitionDocument(serializer: Serializer, input: SsmActionDefinition) {
    val ACTIONSUBTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ActionSubType"))
    val INSTANCEIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("InstanceIds"))
    val REGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Region"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ACTIONSUBTYPE_DESCRIPTOR)
            field(INSTANCEIDS_DESCRIPTOR)
            field(REGION_DESCRIPTOR)
        }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is written as its wire string through value, the same form that
        // ActionSubType.fromValue reads back.
        field(ACTIONSUBTYPE_DESCRIPTOR, input.actionSubType.value)
        field(REGION_DESCRIPTOR, input.region)
        listField(INSTANCEIDS_DESCRIPTOR) {
            // Each instance id becomes one string element of the array, in list order.
            for (el0 in input.instanceIds) {
                serializeString(el0)
            }
        }
    }
}
