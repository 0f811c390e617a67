/*
 * Checks how CreateLaunch responses are read and how a scheduled-splits launch config is written.
 * The response test shows that the deserializer drops null list entries and null map values, and
 * that an error type given in a header picks the exception class. The schedule test calls the
 * document serializer directly on a JsonSerializer, with no HTTP request involved.
 */
package aws.sdk.kotlin.services.evidently

import aws.sdk.kotlin.services.evidently.model.LaunchStatus
import aws.sdk.kotlin.services.evidently.model.ScheduledSplitConfig
import aws.sdk.kotlin.services.evidently.model.ScheduledSplitsLaunchConfig
import aws.sdk.kotlin.services.evidently.model.ValidationException
import aws.sdk.kotlin.services.evidently.transform.CreateLaunchOperationDeserializer
import aws.sdk.kotlin.services.evidently.transform.serializeScheduledSplitsLaunchConfigDocument
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class CreateLaunchTest {
    @Test
    fun responseReadsLaunchWithStepsOrThrowsByErrorCode() = runBlocking<Unit> {
        // The steps list holds a null entry, and the first step's weights hold c as null; both are
        // dropped, leaving two steps and no c key.
        val body = """{"launch":{"arn":"arn:l","name":"rollout","project":"shop","description":"d","status":"RUNNING",
            "createdTime":1700000000,"lastUpdatedTime":1700000005,"scheduledSplitsDefinition":{"steps":[
            {"groupWeights":{"a":90000,"b":10000,"c":null},"startTime":1700000100},null,{"groupWeights":{"b":100000},"startTime":1700086500.5}]}}}"""
        val launch = CreateLaunchOperationDeserializer().deserialize(ExecutionContext(), response(200, body)).launch!!
        assertEquals(listOf("arn:l", "rollout", "shop", "d"), with(launch) { listOf(arn, name, project, description) })
        assertEquals(LaunchStatus.Running, launch.status)
        assertEquals(Instant.fromEpochSeconds("1700000000"), launch.createdTime)
        assertEquals(Instant.fromEpochSeconds("1700000005"), launch.lastUpdatedTime)
        val steps = launch.scheduledSplitsDefinition!!.steps!!
        // Weights are read as Longs, and within each step they add up to 100000 (90000 + 10000,
        // then 100000 alone).
        assertEquals(listOf(mapOf("a" to 90000L, "b" to 10000L), mapOf("b" to 100000L)), steps.map { it.groupWeights })
        assertEquals(listOf("1700000100", "1700086500.5").map(Instant::fromEpochSeconds), steps.map { it.startTime })

        // Here the code comes only from the X-Amzn-ErrorType header, because the body has nothing
        // but a message.
        val invalid = assertFailsWith<ValidationException> {
            CreateLaunchOperationDeserializer().deserialize(ExecutionContext(), response(400, """{"message":"bad weights"}""", "X-Amzn-ErrorType" to "ValidationException"))
        }
        assertEquals("bad weights", invalid.message)
    }

    /**
     * Keys come out in the order startTime then groupWeights. Whole-second timestamps are written
     * without a fraction, while 1700086400.25 keeps its .25.
     */
    @Test
    fun scheduleIsWrittenAsStepsWithWeightsAndEpochSeconds() {
        val schedule = ScheduledSplitsLaunchConfig {
            steps = listOf(
                ScheduledSplitConfig { groupWeights = mapOf("a" to 100000L); startTime = Instant.fromEpochSeconds("1700000000") },
                ScheduledSplitConfig { groupWeights = mapOf("a" to 50000L, "b" to 50000L); startTime = Instant.fromEpochSeconds("1700086400.25") },
            )
        }
        val serializer = JsonSerializer()
        serializeScheduledSplitsLaunchConfigDocument(serializer, schedule)
        assertEquals(
            """{"steps":[{"startTime":1700000000,"groupWeights":{"a":100000}},""" +
                """{"startTime":1700086400.25,"groupWeights":{"a":50000,"b":50000}}]}""",
            serializer.toByteArray().decodeToString(),
        )
    }
}
