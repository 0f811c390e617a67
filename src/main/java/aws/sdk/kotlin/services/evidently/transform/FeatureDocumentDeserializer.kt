/*
 * Builds a Feature from one JSON object read through a caller-supplied Deserializer. Each known
 * key is matched by its descriptor index and decoded into the matching Builder property, while
 * unknown keys are skipped. Keys that never appear leave their properties null. Timestamps and
 * enums are converted as they are read.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.Feature
import aws.sdk.kotlin.services.evidently.model.FeatureEvaluationStrategy
import aws.sdk.kotlin.services.evidently.model.FeatureStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeFeatureDocument(deserializer: Deserializer): Feature {
    val builder = Feature.Builder()
    // The nine descriptors are registered in OBJ_DESCRIPTOR, and findNextFieldIndex returns the
    // index of whichever one matches the next key.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTime"))
    val DEFAULTVARIATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("defaultVariation"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val EVALUATIONSTRATEGY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("evaluationStrategy"))
    val LASTUPDATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PROJECT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("project"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDTIME_DESCRIPTOR)
        field(DEFAULTVARIATION_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(EVALUATIONSTRATEGY_DESCRIPTOR)
        field(LASTUPDATEDTIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PROJECT_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The timestamp is read as a string and handed to Instant.fromEpochSeconds,
                // mirroring the epoch-seconds format used when events are serialized.
                CREATEDTIME_DESCRIPTOR.index -> builder.createdTime = Instant.fromEpochSeconds(deserializeString())
                DEFAULTVARIATION_DESCRIPTOR.index -> builder.defaultVariation = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // fromValue throws NoSuchElementException on an unrecognized strategy string,
                // which aborts the whole parse instead of leaving the property null.
                EVALUATIONSTRATEGY_DESCRIPTOR.index -> builder.evaluationStrategy = FeatureEvaluationStrategy.fromValue(deserializeString())
                LASTUPDATEDTIME_DESCRIPTOR.index -> builder.lastUpdatedTime = Instant.fromEpochSeconds(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PROJECT_DESCRIPTOR.index -> builder.project = deserializeString()
                // For example, "status":"AVAILABLE" becomes FeatureStatus.Available, while
                // "available" in lower case throws because matching is exact.
                STATUS_DESCRIPTOR.index -> builder.status = FeatureStatus.fromValue(deserializeString())
                // null signals the end of the object and is the loop's only normal exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Properties whose keys never appeared stay at their null defaults in the built Feature.
    return builder.build()
}
