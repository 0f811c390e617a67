/*
 * Reads one JSON object into an ExperimentReport from four string fields. The struct reader
 * matches each key against the registered descriptors and gives back an index. The loop then
 * stores the string in the matching builder property. Keys that match nothing have their values
 * skipped, and the builder is built once the object has no more fields.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.ExperimentReport
import aws.sdk.kotlin.services.evidently.model.ExperimentReportName
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeExperimentReportDocument(deserializer: Deserializer): ExperimentReport {
    val builder = ExperimentReport.Builder()
    val CONTENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("content"))
    val METRICNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("metricName"))
    val REPORTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("reportName"))
    val TREATMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("treatmentName"))
    // The descriptors listed here are the only keys findNextFieldIndex can match; any other key
    // goes to the skipValue branch.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTENT_DESCRIPTOR)
        field(METRICNAME_DESCRIPTOR)
        field(REPORTNAME_DESCRIPTOR)
        field(TREATMENTNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONTENT_DESCRIPTOR.index -> builder.content = deserializeString()
                METRICNAME_DESCRIPTOR.index -> builder.metricName = deserializeString()
                // Only reportName is converted, through ExperimentReportName.fromValue; the other
                // three fields keep the raw string.
                REPORTNAME_DESCRIPTOR.index -> builder.reportName = deserializeString().let { ExperimentReportName.fromValue(it) }
                TREATMENTNAME_DESCRIPTOR.index -> builder.treatmentName = deserializeString()
                // End of the object; for {"metricName":"m","extra":1} the loop sets metricName,
                // skips extra, and then stops here.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields that never appeared are left unset on the builder rather than given a value here.
    return builder.build()
}
