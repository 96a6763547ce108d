// Stand-in for the runtime's serde package: only the members this library calls, written from its callers.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

enum class SerialKind { String, Struct, Enum, Double, Integer, Boolean, Timestamp, List, Map }

/**
 * One member of a structure, a list or a map. The index is given when the descriptor is
 * registered in an SdkObjectDescriptor; an unregistered descriptor keeps -1.
 */
class SdkFieldDescriptor(val kind: SerialKind, val serialName: JsonSerialName? = null) {
    var index: Int = -1
        internal set
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

class DeserializationException(message: String?) : RuntimeException(message)
