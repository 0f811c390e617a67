/*
 * Turns a CreateFeatureRequest into an HTTP POST whose path names the project and whose body is a
 * JSON object of the request's optional fields. serialize fixes the method and path, then hands
 * the request to serializeCreateFeatureOperationBody for the JSON bytes. That function writes only
 * the fields that are non-null and hands each variation to serializeVariationConfigDocument.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.CreateFeatureRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal class CreateFeatureOperationSerializer : HttpSerialize<CreateFeatureRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateFeatureRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The project value is label-encoded so it stays one path segment. For a project "p1"
            // the joined path is "/projects/p1/features", with the leading slash coming from the
            // prefix.
            val segments = listOf("projects", "${input.project}".encodeLabel(), "features")
            path = segments.joinToString(separator = "/", prefix = "/")
        }

        // The whole body is built in memory as a byte array before it is attached to the request.
        val payload = serializeCreateFeatureOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type that is already on the builder in place and only
            // adds the JSON type when none is set.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

internal fun serializeCreateFeatureOperationBody(context: ExecutionContext, input: CreateFeatureRequest): ByteArray {
    val serializer = JsonSerializer()
    // The field descriptors are rebuilt on every call and map each request property to its JSON
    // key. The SerialKind tells the serializer whether to write a string, a map or a list.
    val DEFAULTVARIATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("defaultVariation"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ENTITYOVERRIDES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("entityOverrides"))
    val EVALUATIONSTRATEGY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("evaluationStrategy"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val VARIATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("variations"))
    run {
        // Every descriptor used by a field, mapField or listField call below must be registered in
        // this object descriptor first.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(DEFAULTVARIATION_DESCRIPTOR)
            field(DESCRIPTION_DESCRIPTOR)
            field(ENTITYOVERRIDES_DESCRIPTOR)
            field(EVALUATIONSTRATEGY_DESCRIPTOR)
            field(NAME_DESCRIPTOR)
            field(TAGS_DESCRIPTOR)
            field(VARIATIONS_DESCRIPTOR)
        }
        serializer.beginStruct(OBJ_DESCRIPTOR)
            .apply {
                // A null property is left out of the JSON entirely, not written as null. A request
                // with only name set yields {"name":"..."}.
                input.defaultVariation?.let { field(DEFAULTVARIATION_DESCRIPTOR, it) }
                input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
                input.entityOverrides?.let {
                    // Map entries are written in the map's own iteration order, one JSON key per
                    // entry.
                    mapField(ENTITYOVERRIDES_DESCRIPTOR) {
                        for ((key, value) in it) {
                            entry(key, value)
                        }
                    }
                }
                // The strategy is written as its raw string value, not as the Kotlin type.
                input.evaluationStrategy?.let { field(EVALUATIONSTRATEGY_DESCRIPTOR, it.value) }
                input.name?.let { field(NAME_DESCRIPTOR, it) }
                input.tags?.let {
                    mapField(TAGS_DESCRIPTOR) {
                        for ((key, value) in it) {
                            entry(key, value)
                        }
                    }
                }
                input.variations?.let {
                    listField(VARIATIONS_DESCRIPTOR) {
                        for (el in it) {
                            // Each list element is wrapped so the shared variation-document
                            // serializer writes it as a nested JSON object.
                            serializeSdkSerializable(el.asSdkSerializable(::serializeVariationConfigDocument))
                        }
                    }
                }
            }
            .endStruct()
    }

    return serializer.toByteArray()
}
