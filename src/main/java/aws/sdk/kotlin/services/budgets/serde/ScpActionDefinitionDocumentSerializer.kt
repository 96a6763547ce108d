/*
 * Writes a ScpActionDefinition into a caller-supplied Serializer as one JSON object holding
 * PolicyId as a string and TargetIds as a string array.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.ScpActionDefinition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a ScpActionDefinition as a JSON object; null members are left out.
 */
internal fun serializeScpActionDefinitionDocument(serializer: Serializer, input: ScpActionDefinition) {
    val POLICYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PolicyId"))
    val TARGETIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("TargetIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICYID_DESCRIPTOR)
        field(TARGETIDS_DESCRIPTOR)
    }

    // PolicyId is written before TargetIds, matching the descriptor order.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.policyId?.let { field(POLICYID_DESCRIPTOR, it) }
        // A non-null empty TargetIds list is still written, as [], so only null drops the key.
        input.targetIds?.let { list -> listField(TARGETIDS_DESCRIPTOR) { list.forEach { serializeString(it) } } }
    }
}
