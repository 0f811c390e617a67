/*
 * Reads one JSON object into an ExperimentResultsData. It handles three string fields and a
 * "values" array of doubles. Each key is matched to a registered descriptor index, and the
 * matching value is stored on the builder. resultStat is converted through
 * ExperimentResultResponseType.fromValue. Unknown keys are skipped, and the builder is built once
 * no fields remain.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.ExperimentResultResponseType
import aws.sdk.kotlin.services.evidently.model.ExperimentResultsData
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeExperimentResultsDataDocument(deserializer: Deserializer): ExperimentResultsData {
    val builder = ExperimentResultsData.Builder()
    val METRICNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("metricName"))
    val RESULTSTAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resultStat"))
    val TREATMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("treatmentName"))
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(METRICNAME_DESCRIPTOR)
        field(RESULTSTAT_DESCRIPTOR)
        field(TREATMENTNAME_DESCRIPTOR)
        field(VALUES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                METRICNAME_DESCRIPTOR.index -> builder.metricName = deserializeString()
                RESULTSTAT_DESCRIPTOR.index -> builder.resultStat = deserializeString().let { ExperimentResultResponseType.fromValue(it) }
                TREATMENTNAME_DESCRIPTOR.index -> builder.treatmentName = deserializeString()
                // The list is read through the outer deserializer while the struct reader is
                // positioned on this field's value. Whatever the lambda returns becomes
                // builder.values.
                VALUES_DESCRIPTOR.index -> builder.values = deserializer.deserializeList(VALUES_DESCRIPTOR) {
                    // A new list is made each time the field is read, so if "values" appears
                    // twice, the last array replaces the earlier one.
                    val col0 = mutableListOf<Double>()
                    // Runs once for each array element. An empty array [] skips the loop and
                    // stores an empty list, not null.
                    while (hasNextElement()) {
                        // null elements are consumed and dropped
                        val el0 = if (nextHasValue()) { deserializeDouble() } else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    // For [1.5, null, 2.0] the list holds [1.5, 2.0], so it can be shorter than
                    // the JSON array.
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
