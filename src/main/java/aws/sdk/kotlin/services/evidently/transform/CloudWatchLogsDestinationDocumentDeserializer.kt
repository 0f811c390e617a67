/*
 * Reads a JSON object from a caller-supplied Deserializer into CloudWatchLogsDestination, keeping
 * logGroup and skipping every other key.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.CloudWatchLogsDestination
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCloudWatchLogsDestinationDocument(deserializer: Deserializer): CloudWatchLogsDestination {
    val builder = CloudWatchLogsDestination.Builder()
    val LOGGROUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("logGroup"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LOGGROUP_DESCRIPTOR)
    }
    // The loop asks for the next known field index until null marks the end of the object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // For example, {"logGroup":"g","x":1} sets logGroup to g, skips x, and then ends
                // the loop.
                LOGGROUP_DESCRIPTOR.index -> builder.logGroup = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
