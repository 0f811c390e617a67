/*
 * Reads one JSON object into an ExperimentExecution, looking only for the "endedTime" and
 * "startedTime" timestamp fields. Both field descriptors are registered in an object descriptor,
 * so the struct reader can map each incoming key to a descriptor index. The loop handles one field
 * per pass until no fields remain, and then the builder is built.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.ExperimentExecution
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeExperimentExecutionDocument(deserializer: Deserializer): ExperimentExecution {
    val builder = ExperimentExecution.Builder()
    val ENDEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endedTime"))
    val STARTEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startedTime"))
    // Registering a field here is what lets findNextFieldIndex return that field's index; a
    // descriptor left out would never match.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDEDTIME_DESCRIPTOR)
        field(STARTEDTIME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The timestamp is read as a string and parsed as epoch seconds.
                ENDEDTIME_DESCRIPTOR.index -> builder.endedTime = deserializeString().let { Instant.fromEpochSeconds(it) }
                STARTEDTIME_DESCRIPTOR.index -> builder.startedTime = deserializeString().let { Instant.fromEpochSeconds(it) }
                // A null index means the object has no more fields, so the loop ends; input such
                // as {} exits at once.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Any field that never appeared keeps the builder's default, so either time can come back
    // unset.
    return builder.build()
}
