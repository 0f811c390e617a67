/*
 * Reads one JSON object from a Smithy Deserializer into an Experiment. Each JSON member name gets
 * a field descriptor, all descriptors are registered on one object descriptor, and a loop assigns
 * whatever fields the stream yields to an Experiment.Builder. Nested values (execution, online A/B
 * definition, schedule, metric goals, treatments) go to sibling document deserializers that read
 * from the same deserializer, so they share its position and each must consume exactly its own
 * value. Fields may come in any order, and unknown ones are skipped.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.Experiment
import aws.sdk.kotlin.services.evidently.model.ExperimentStatus
import aws.sdk.kotlin.services.evidently.model.ExperimentType
import aws.sdk.kotlin.services.evidently.model.MetricGoal
import aws.sdk.kotlin.services.evidently.model.Treatment
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Called with the deserializer positioned at the start of an Experiment object, and returns once
 * that object's closing token has been consumed.
 */
internal fun deserializeExperimentDocument(deserializer: Deserializer): Experiment {
    val builder = Experiment.Builder()
    // Descriptors are rebuilt on every call. Their kind and JSON name decide which incoming member
    // each one matches.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val EXECUTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("execution"))
    val LASTUPDATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedTime"))
    val METRICGOALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("metricGoals"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val ONLINEABDEFINITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("onlineAbDefinition"))
    val PROJECT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("project"))
    val RANDOMIZATIONSALT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("randomizationSalt"))
    val SAMPLINGRATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("samplingRate"))
    val SCHEDULE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("schedule"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusReason"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val TREATMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("treatments"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))

    // Registering the descriptors here gives each one the index that findNextFieldIndex later
    // returns. Every descriptor tested in the when below must therefore be listed in this block.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDTIME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(EXECUTION_DESCRIPTOR)
        field(LASTUPDATEDTIME_DESCRIPTOR)
        field(METRICGOALS_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(ONLINEABDEFINITION_DESCRIPTOR)
        field(PROJECT_DESCRIPTOR)
        field(RANDOMIZATIONSALT_DESCRIPTOR)
        field(SAMPLINGRATE_DESCRIPTOR)
        field(SCHEDULE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSREASON_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TREATMENTS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass consumes exactly one field value. The labelled break is needed because a plain
        // break inside when would not leave the while loop.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The timestamp is read as a string and then parsed as epoch seconds, so a value
                // such as "1700000000" becomes that instant.
                CREATEDTIME_DESCRIPTOR.index -> builder.createdTime = Instant.fromEpochSeconds(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                EXECUTION_DESCRIPTOR.index -> builder.execution = deserializeExperimentExecutionDocument(deserializer)
                LASTUPDATEDTIME_DESCRIPTOR.index -> builder.lastUpdatedTime = Instant.fromEpochSeconds(deserializeString())
                METRICGOALS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<MetricGoal>()

                    // The list is read element by element from the shared deserializer. A null
                    // element is consumed but not added, so [goal, null, goal] yields a list of
                    // two.
                    deserializer.deserializeList(METRICGOALS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                val el0 = deserializeMetricGoalDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }

                        }
                    }
                    // The property is assigned only after the whole array has been read. If the
                    // key appears twice, the later list replaces the earlier one.
                    builder.metricGoals = col0
                }
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                ONLINEABDEFINITION_DESCRIPTOR.index -> builder.onlineAbDefinition = deserializeOnlineAbDefinitionDocument(deserializer)
                PROJECT_DESCRIPTOR.index -> builder.project = deserializeString()
                RANDOMIZATIONSALT_DESCRIPTOR.index -> builder.randomizationSalt = deserializeString()
                SAMPLINGRATE_DESCRIPTOR.index -> builder.samplingRate = deserializeLong()
                SCHEDULE_DESCRIPTOR.index -> builder.schedule = deserializeExperimentScheduleDocument(deserializer)
                // The raw string is mapped to an ExperimentStatus through fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { ExperimentStatus.fromValue(it) }
                STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
                TAGS_DESCRIPTOR.index -> {
                    val col1 = mutableMapOf<kotlin.String, kotlin.String?>()

                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        while (hasNextEntry()) {
                            val key1 = key()
                            // A tag whose value is JSON null is consumed and left out of the map,
                            // even though the map's value type allows null.
                            if (nextHasValue()) {
                                val el1 = deserializeString()
                                col1[key1] = el1
                            } else {
                                deserializeNull()
                            }

                        }
                    }
                    builder.tags = col1
                }
                // Treatments follow the same pattern as metricGoals: null elements are dropped and
                // order is preserved.
                TREATMENTS_DESCRIPTOR.index -> {
                    val col2 = mutableListOf<Treatment>()

                    deserializer.deserializeList(TREATMENTS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                val el2 = deserializeTreatmentDocument(deserializer)
                                col2.add(el2)
                            } else {
                                deserializeNull()
                            }

                        }
                    }
                    builder.treatments = col2
                }
                // The raw string is mapped to an ExperimentType through fromValue.
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString().let { ExperimentType.fromValue(it) }
                // A null index marks the end of the object. Any other unmatched index falls to
                // skipValue, which discards that value so the next field read stays aligned.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields absent from the input stay at the builder's defaults.
    return builder.build()
}
