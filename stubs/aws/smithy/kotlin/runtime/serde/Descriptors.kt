// Stand-in for the runtime package aws.smithy.kotlin.runtime.serde: only what this library calls.
package aws.smithy.kotlin.runtime.serde

interface FieldTrait

/**
 * There are fewer kinds here than in the runtime, which also has Blob, Document and Enum, among
 * others.
 */
enum class SerialKind { Boolean, Double, Integer, Long, String, Timestamp, List, Map, Struct }

class SdkFieldDescriptor(val kind: SerialKind, vararg val traits: FieldTrait) {
    var index: Int = 0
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
        operator fun invoke(block: Builder.() -> Unit): SdkObjectDescriptor = build(block)
    }
}
