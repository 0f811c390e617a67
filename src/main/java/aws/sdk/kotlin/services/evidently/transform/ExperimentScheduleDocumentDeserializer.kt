/*
 * Reads one JSON object into an ExperimentSchedule. Only the "analysisCompleteTime" timestamp is
 * read. The single field descriptor is registered so the struct reader can match that key. Every
 * other key has its value skipped. The builder is built after the last field.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.ExperimentSchedule
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeExperimentScheduleDocument(deserializer: Deserializer): ExperimentSchedule {
    val builder = ExperimentSchedule.Builder()
    val ANALYSISCOMPLETETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("analysisCompleteTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ANALYSISCOMPLETETIME_DESCRIPTOR)
    }
    // Each pass of the loop consumes exactly one field, either by reading it or by skipping it.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The value is read as a string and parsed as epoch seconds.
                ANALYSISCOMPLETETIME_DESCRIPTOR.index -> builder.analysisCompleteTime = deserializeString().let { Instant.fromEpochSeconds(it) }
                // Null signals that the object is exhausted; for {} the loop exits immediately and
                // analysisCompleteTime stays unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // The builder is built whether or not analysisCompleteTime was present in the input.
    return builder.build()
}
