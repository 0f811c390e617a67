/*
 * Reads a project document straight from a JsonDeserializer, with no HTTP layer, and checks its
 * counts, timestamps, status, tags and data-delivery settings.
 */
package aws.sdk.kotlin.services.evidently

import aws.sdk.kotlin.services.evidently.model.ProjectStatus
import aws.sdk.kotlin.services.evidently.transform.deserializeProjectDocument
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals

class ProjectDocumentTest {
    @Test
    fun projectDocumentReadsCountsDeliveryAndTags() {
        // The payload also holds members the descriptors don't know (unknown at the top level, kms
        // under s3Destination) and a null tag, to show that these are skipped.
        val json = """{"activeExperimentCount":1,"activeLaunchCount":2,"arn":"arn:p","createdTime":1700000000,"dataDelivery":{
            "cloudWatchLogs":{"logGroup":"/evidently/shop"},"s3Destination":{"bucket":"logs","prefix":"shop/","kms":"x"}},"description":"d",
            "experimentCount":3,"featureCount":4,"lastUpdatedTime":1700000001.5,"launchCount":5,"name":"shop","status":"UPDATING",
            "tags":{"team":"web","old":null},"unknown":[{"a":null}]}"""
        val project = deserializeProjectDocument(JsonDeserializer(json.toByteArray()))
        // All five counts come back as Longs.
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L), with(project) { listOf(activeExperimentCount, activeLaunchCount, experimentCount, featureCount, launchCount) })
        assertEquals(listOf("arn:p", "d", "shop"), listOf(project.arn, project.description, project.name))
        assertEquals(ProjectStatus.Updating, project.status)
        assertEquals(Instant.fromEpochSeconds("1700000000"), project.createdTime)
        assertEquals(Instant.fromEpochSeconds("1700000001.5"), project.lastUpdatedTime)
        // The tag old, whose value is null, is left out of the map rather than stored as null.
        assertEquals(mapOf("team" to "web"), project.tags)
        assertEquals("/evidently/shop", project.dataDelivery?.cloudWatchLogs?.logGroup)
        assertEquals("logs" to "shop/", project.dataDelivery?.s3Destination?.let { it.bucket to it.prefix })
    }
}
