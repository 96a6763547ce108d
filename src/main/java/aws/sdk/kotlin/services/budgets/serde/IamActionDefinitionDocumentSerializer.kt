/*
 * Writes an IamActionDefinition into a caller-supplied Serializer as one JSON object, with
 * PolicyArn as a string and Roles, Groups and Users as string arrays. The descriptors built first
 * are the ones that serializeStruct and each field call refer to.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.IamActionDefinition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes an IamActionDefinition as a JSON object; null members are left out, and an empty list
 * is written as an empty array.
 */
internal fun serializeIamActionDefinitionDocument(serializer: Serializer, input: IamActionDefinition) {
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

    // Members go out in the order PolicyArn, Roles, Groups, Users, which differs from the
    // descriptor order. The matching deserializer in this package looks members up by key, so the
    // order does not matter to it.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.policyArn?.let { field(POLICYARN_DESCRIPTOR, it) }
        input.roles?.let { list -> listField(ROLES_DESCRIPTOR) { list.forEach { serializeString(it) } } }
        input.groups?.let { list -> listField(GROUPS_DESCRIPTOR) { list.forEach { serializeString(it) } } }
        input.users?.let { list -> listField(USERS_DESCRIPTOR) { list.forEach { serializeString(it) } } }
    }
}
