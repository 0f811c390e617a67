// Stand-in for the runtime package aws.smithy.kotlin.runtime.serde.json: only what this library calls.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

class JsonDeserializer(payload: ByteArray) :
    Deserializer.FieldIterator, Deserializer.ElementIterator, Deserializer.EntryIterator {
    private val reader = JsonReader(payload.inputStream().reader())
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator = apply {
        reader.beginObject()
        structs.addLast(descriptor)
    }

    /**
     * A field whose value is an explicit null is returned like any other field here; the runtime
     * skips such fields and moves on to the next one.
     */
    override fun findNextFieldIndex(): Int? {
        if (!reader.hasNext()) {
            reader.endObject()
            structs.removeLast()
            return null
        }
        val name = reader.nextName()
        return structs.last().fields.firstOrNull { it.serialName == name }?.index ?: -1
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator = apply { reader.beginArray() }
    override fun hasNextElement(): Boolean = reader.hasNext().also { if (!it) reader.endArray() }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator = apply { reader.beginObject() }
    override fun hasNextEntry(): Boolean = reader.hasNext().also { if (!it) reader.endObject() }
    override fun key(): String = reader.nextName()

    override fun deserializeString(): String = reader.nextString()
    override fun deserializeInt(): Int = reader.nextInt()
    override fun deserializeLong(): Long = reader.nextLong()
    override fun deserializeDouble(): Double = reader.nextDouble()
    override fun deserializeBoolean(): Boolean = reader.nextBoolean()
    override fun nextHasValue(): Boolean = reader.peek() != JsonToken.NULL
    override fun deserializeNull() = reader.nextNull()
    override fun skipValue() = reader.skipValue()
}
