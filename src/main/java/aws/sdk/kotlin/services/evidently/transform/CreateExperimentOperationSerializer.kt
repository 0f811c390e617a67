/*
 * Builds the HTTP request for creating an experiment inside a project, as a POST with a JSON body.
 * serialize sets the method and a path built from the project, then hands the whole input to
 * serializeCreateExperimentOperationBody for the body bytes. That function describes each JSON
 * member with a field descriptor and writes only the fields that hold a value. Nested structures
 * are written by per-type document serializers that this file references.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.CreateExperimentRequest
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
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Stateless: each serialize call starts from a new HttpRequestBuilder, so one instance can be
 * shared across requests.
 */
internal class CreateExperimentOperationSerializer : HttpSerialize<CreateExperimentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateExperimentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The project is the only value placed in the URL and is encoded as a path label. For
            // project "demo" the path becomes "/projects/demo/experiments".
            val segments = listOf("projects", "${input.project}".encodeLabel(), "experiments")
            path = segments.joinToString(separator = "/", prefix = "/")
        }

        val payload = serializeCreateExperimentOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // setMissing adds application/json only when no Content-Type is already present, so a
        // header set earlier on the builder is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

/**
 * Field and object descriptors are rebuilt on every call. The JSON member names come from the
 * JsonSerialName values, not from the Kotlin property names.
 */
internal fun serializeCreateExperimentOperationBody(context: ExecutionContext, input: CreateExperimentRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val METRICGOALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("metricGoals"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val ONLINEABCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("onlineAbConfig"))
    val RANDOMIZATIONSALT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("randomizationSalt"))
    val SAMPLINGRATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("samplingRate"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val TREATMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("treatments"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(METRICGOALS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(ONLINEABCONFIG_DESCRIPTOR)
        field(RANDOMIZATIONSALT_DESCRIPTOR)
        field(SAMPLINGRATE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TREATMENTS_DESCRIPTOR)
    }
    // Null properties are left out of the JSON object entirely rather than written as null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        if (input.metricGoals != null) {
            listField(METRICGOALS_DESCRIPTOR) {
                // Each goal is wrapped by asSdkSerializable so that
                // serializeMetricGoalConfigDocument writes it as a nested object inside the array.
                for (metricGoalsEntry in input.metricGoals) {
                    serializeSdkSerializable(asSdkSerializable(metricGoalsEntry, ::serializeMetricGoalConfigDocument))
                }
            }
        }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.onlineAbConfig?.let { field(ONLINEABCONFIG_DESCRIPTOR, it, ::serializeOnlineAbConfigDocument) }
        input.randomizationSalt?.let { field(RANDOMIZATIONSALT_DESCRIPTOR, it) }
        // Zero is treated as unset, so a rate of 0 produces no member, while 5 produces
        // "samplingRate":5.
        if (input.samplingRate != 0L) {
            field(SAMPLINGRATE_DESCRIPTOR, input.samplingRate)
        }
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                // Each map pair becomes one member of the "tags" object, written in the map's
                // iteration order.
                for ((key, value) in input.tags) {
                    entry(key, value)
                }
            }
        }
        if (input.treatments != null) {
            listField(TREATMENTS_DESCRIPTOR) {
                // Treatments follow the same pattern as metric goals, with
                // serializeTreatmentConfigDocument writing each element.
                for (treatmentsEntry in input.treatments) {
                    serializeSdkSerializable(asSdkSerializable(treatmentsEntry, ::serializeTreatmentConfigDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}
