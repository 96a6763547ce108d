/*
 * Reads an IamActionDefinition from JSON. The struct loop maps each known key to a builder
 * property: PolicyArn is read as a string, and Groups, Roles and Users go through the local names
 * helper. The builder is then corrected and built, and unknown keys are skipped.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.IamActionDefinition
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one IamActionDefinition object. The three name lists share one reader, and a null
 * element in any of them fails the whole read.
 */
internal fun deserializeIamActionDefinitionDocument(deserializer: Deserializer): IamActionDefinition {
    val builder = IamActionDefinition.Builder()
    val GROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Groups"))
    val POLICYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PolicyArn"))
    val ROLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Roles"))
    val USERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Users"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUPS_DESCRIPTOR)
        field(POLICYARN_DESCRIPTOR)
        field(ROLES_DESCRIPTOR)
        field(USERS_DESCRIPTOR)
    }
    // deserializeList consumes the array from the shared deserializer; the descriptor's serial
    // name is used only to name the field in the error.
    fun names(descriptor: SdkFieldDescriptor): List<String> = deserializer.deserializeList(descriptor) {
        val col0 = mutableListOf<String>()
        while (hasNextElement()) {
            // For "Roles": ["r", null] this throws and names 'Roles' rather than returning [r].
            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from '${descriptor.serialName?.name}'.")
            col0.add(deserializeString())
        }
        // An empty array yields an empty list, not null, so an empty array and an absent key stay
        // distinguishable in the builder.
        col0
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                GROUPS_DESCRIPTOR.index -> builder.groups = names(GROUPS_DESCRIPTOR)
                POLICYARN_DESCRIPTOR.index -> builder.policyArn = deserializeString()
                // A repeated key replaces the earlier list rather than appending to it.
                ROLES_DESCRIPTOR.index -> builder.roles = names(ROLES_DESCRIPTOR)
                USERS_DESCRIPTOR.index -> builder.users = names(USERS_DESCRIPTOR)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
