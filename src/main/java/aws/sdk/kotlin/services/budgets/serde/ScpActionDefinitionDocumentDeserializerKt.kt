/*
 * Parses one JSON object into an ScpActionDefinition. "PolicyId" is read as a string and
 * "TargetIds" as a list of strings, and any other key is skipped. correctErrors runs on the
 * builder before build returns the result.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.ScpActionDefinition
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeScpActionDefinitionDocument(deserializer: Deserializer): ScpActionDefinition {
    val builder = ScpActionDefinition.Builder()
    val POLICYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PolicyId"))
    val TARGETIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("TargetIds"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICYID_DESCRIPTOR)
        field(TARGETIDS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                POLICYID_DESCRIPTOR.index -> builder.policyId = deserializeString()
                // TargetIds is gathered into a fresh list that replaces any earlier value. If the
                // key appears twice, the last list wins.
                TARGETIDS_DESCRIPTOR.index -> builder.targetIds =
                    deserializer.deserializeList(TARGETIDS_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // Null elements are consumed with deserializeNull and dropped through
                            // continue. For example, ["a", null, "b"] yields a list of two, ["a",
                            // "b"], and an empty JSON array yields an empty list.
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                deserializeNull()
                                continue
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                // A null index means no fields remain, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
        // This runs inside the struct block once every field has been read, so it sees all parsed
        // values before build on the next line.
        builder.correctErrors()
    }
    return builder.build()
}
