/*
 * Reads a Definition object from a JSON stream that is already positioned on it. Each of the three
 * nested action definitions goes to that type's own document reader, and the result is built at
 * the end. The readers share the caller's deserializer, so the nested objects are consumed in
 * place and the loop resumes after them.
 */
@file:JvmName("DefinitionDocumentDeserializerKt")

package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.Definition
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDefinitionDocument(deserializer: Deserializer) : Definition {
    val builder = Definition.Builder()

    val IAMACTIONDEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("IamActionDefinition"))
    val SCPACTIONDEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ScpActionDefinition"))
    val SSMACTIONDEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SsmActionDefinition"))


    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IAMACTIONDEFINITION_DESCRIPTOR)
        field(SCPACTIONDEFINITION_DESCRIPTOR)
        field(SSMACTIONDEFINITION_DESCRIPTOR)
    }

    // Keys may arrive in any order. An absent key leaves its builder property unset, and unknown
    // keys are skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                IAMACTIONDEFINITION_DESCRIPTOR.index -> builder.iamActionDefinition = deserializeIamActionDefinitionDocument(deserializer)
                SCPACTIONDEFINITION_DESCRIPTOR.index -> builder.scpActionDefinition = deserializeScpActionDefinitionDocument(deserializer)
                SSMACTIONDEFINITION_DESCRIPTOR.index -> builder.ssmActionDefinition = deserializeSsmActionDefinitionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Correction runs only after the whole object has been read, so it sees every property that
    // was set.
    builder.correctErrors()
    return builder.build()
}
