/*
 * Writes a Definition as one JSON object holding up to three nested action definitions.
 * Descriptors for the three members are built on each call, registered in the object descriptor
 * and used by serializeStruct; each member that is present is handed to its own document writer.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.Definition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a Definition as a JSON object; each definition that is set goes through its own writer
 * under the names that deserializeDefinitionDocument reads.
 */
internal fun serializeDefinitionDocument(serializer: Serializer, input: Definition) {
    val IAMACTIONDEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("IamActionDefinition"))
    val SCPACTIONDEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ScpActionDefinition"))
    val SSMACTIONDEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SsmActionDefinition"))
    // The object descriptor lists the fields in the same order in which they are written below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IAMACTIONDEFINITION_DESCRIPTOR)
        field(SCPACTIONDEFINITION_DESCRIPTOR)
        field(SSMACTIONDEFINITION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each member is checked on its own, so a Definition with several definitions set writes
        // all of them, and one with none set writes an empty object.
        input.iamActionDefinition?.let { field(IAMACTIONDEFINITION_DESCRIPTOR, it, ::serializeIamActionDefinitionDocument) }
        input.scpActionDefinition?.let { field(SCPACTIONDEFINITION_DESCRIPTOR, it, ::serializeScpActionDefinitionDocument) }
        input.ssmActionDefinition?.let { field(SSMACTIONDEFINITION_DESCRIPTOR, it, ::serializeSsmActionDefinitionDocument) }
    }
}
