/*
 * Reads one JSON object into a Project. Thirteen member names are declared as field descriptors
 * with their serial kinds and registered in an object descriptor. A loop then asks the
 * deserializer for the next field index and dispatches on it. Scalars are read directly,
 * timestamps and status are converted from strings, dataDelivery goes to the nested
 * ProjectDataDelivery reader, and tags are collected into a string map. Fields absent from the
 * input leave their builder property untouched, and the builder is built after the object ends.
 */
package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.Project
import aws.sdk.kotlin.services.evidently.model.ProjectStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeProjectDocument(deserializer: Deserializer): Project {
    val builder = Project.Builder()
    val ACTIVEEXPERIMENTCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("activeExperimentCount"))
    val ACTIVELAUNCHCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("activeLaunchCount"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdTime"))
    val DATADELIVERY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("dataDelivery"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val EXPERIMENTCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("experimentCount"))
    val FEATURECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("featureCount"))
    val LASTUPDATEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdatedTime"))
    val LAUNCHCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("launchCount"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIVEEXPERIMENTCOUNT_DESCRIPTOR)
        field(ACTIVELAUNCHCOUNT_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(CREATEDTIME_DESCRIPTOR)
        field(DATADELIVERY_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(EXPERIMENTCOUNT_DESCRIPTOR)
        field(FEATURECOUNT_DESCRIPTOR)
        field(LASTUPDATEDTIME_DESCRIPTOR)
        field(LAUNCHCOUNT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                ACTIVEEXPERIMENTCOUNT_DESCRIPTOR.index -> builder.activeExperimentCount = deserializeLong()
                ACTIVELAUNCHCOUNT_DESCRIPTOR.index -> builder.activeLaunchCount = deserializeLong()
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The timestamp arrives as a string token, and Instant.fromEpochSeconds parses it
                // as seconds since the epoch; lastUpdatedTime below is read the same way.
                CREATEDTIME_DESCRIPTOR.index -> builder.createdTime = Instant.fromEpochSeconds(deserializeString())
                // The nested reader consumes the whole dataDelivery object from the same
                // deserializer, so the loop resumes at the field after it.
                DATADELIVERY_DESCRIPTOR.index -> builder.dataDelivery = deserializeProjectDataDeliveryDocument(deserializer)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                EXPERIMENTCOUNT_DESCRIPTOR.index -> builder.experimentCount = deserializeLong()
                FEATURECOUNT_DESCRIPTOR.index -> builder.featureCount = deserializeLong()
                LASTUPDATEDTIME_DESCRIPTOR.index -> builder.lastUpdatedTime = Instant.fromEpochSeconds(deserializeString())
                LAUNCHCOUNT_DESCRIPTOR.index -> builder.launchCount = deserializeLong()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = ProjectStatus.fromValue(deserializeString())
                // A new map is built each time tags is seen, so if the key appeared twice, the
                // later map replaces the earlier one.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        // Repeated keys overwrite: entries a=1 then a=2 leave only a mapped to 2.
                        val key0 = key()
                        // entries with a null value are consumed but not kept
                        if (nextHasValue()) {
                            val value0 = deserializeString()
                            col0[key0] = value0
                        } else {
                            // The null token still has to be read so that the next hasNextEntry
                            // call starts at the following key.
                            deserializeNull()
                        }
                    }
                    col0
                }
                // A null index means the object has no more fields. Any name not registered above
                // goes to skipValue, which consumes its value so the next lookup starts at the
                // next field name.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
