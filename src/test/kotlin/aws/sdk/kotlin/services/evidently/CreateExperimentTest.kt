/*
 * Checks the experiment request serializer and three experiment document readers against fixed
 * JSON. The first test builds a full CreateExperimentRequest and compares the URL path,
 * Content-Type header and exact body text, then checks that a request setting only samplingRate
 * produces a body with only that member. The other two tests feed hand-written JSON to the readers
 * and check each property, including how null list entries, null map values, unknown members and
 * timestamps in several forms are handled.
 */
package aws.sdk.kotlin.services.evidently

import aws.sdk.kotlin.services.evidently.model.ChangeDirectionEnum
import aws.sdk.kotlin.services.evidently.model.CreateExperimentRequest
import aws.sdk.kotlin.services.evidently.model.ExperimentReportName
import aws.sdk.kotlin.services.evidently.model.ExperimentResultResponseType
import aws.sdk.kotlin.services.evidently.model.ExperimentStatus
import aws.sdk.kotlin.services.evidently.model.ExperimentType
import aws.sdk.kotlin.services.evidently.model.MetricDefinitionConfig
import aws.sdk.kotlin.services.evidently.model.MetricGoalConfig
import aws.sdk.kotlin.services.evidently.model.OnlineAbConfig
import aws.sdk.kotlin.services.evidently.model.TreatmentConfig
import aws.sdk.kotlin.services.evidently.transform.CreateExperimentOperationSerializer
import aws.sdk.kotlin.services.evidently.transform.deserializeExperimentDocument
import aws.sdk.kotlin.services.evidently.transform.deserializeExperimentReportDocument
import aws.sdk.kotlin.services.evidently.transform.deserializeExperimentResultsDataDocument
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals

/**
 * The readers are called directly on a JsonDeserializer over a byte array, with no HTTP response
 * involved.
 */
class CreateExperimentTest {
    @Test
    fun requestWritesNestedMembersAndLeavesOutZeroSamplingRate() = runBlocking<Unit> {
        // No samplingRate is set here, so the expected body below has no samplingRate member.
        val request = CreateExperimentRequest {
            project = "p/1"
            name = "exp"
            description = "d"
            randomizationSalt = "salt"
            tags = mapOf("team" to "web")
            metricGoals = listOf(
                MetricGoalConfig {
                    desiredChange = ChangeDirectionEnum.Increase
                    metricDefinition = MetricDefinitionConfig {
                        // Every metric definition property is set so that the expected nested
                        // object shows all five members and their order.
                        entityIdKey = "user"; eventPattern = "{}"; name = "clicks"; unitLabel = "n"; valueKey = "v"
                    }
                },
            )
            // Both weights are Long values and come out unquoted in the body.
            onlineAbConfig = OnlineAbConfig { controlTreatmentName = "a"; treatmentWeights = mapOf("a" to 50000L, "b" to 50000L) }
            treatments = listOf(TreatmentConfig { name = "a"; feature = "f"; variation = "on"; description = "first" })
        }
        // A fresh ExecutionContext is enough, since only the returned request is inspected.
        val http = CreateExperimentOperationSerializer().serialize(ExecutionContext(), request)
        // The project value "p/1" goes into the path with its slash escaped as %2F, and it does
        // not appear in the body.
        assertEquals("/projects/p%2F1/experiments", http.url.path)
        assertEquals("application/json", http.headers["Content-Type"])
        // Top-level members appear in the order description, metricGoals, name, onlineAbConfig,
        // randomizationSalt, tags, treatments; the enum is written as "INCREASE" and weights as
        // bare numbers.
        assertEquals(
            """{"description":"d","metricGoals":[{"desiredChange":"INCREASE","metricDefinition":""" +
                """{"entityIdKey":"user","eventPattern":"{}","name":"clicks","unitLabel":"n","valueKey":"v"}}],""" +
                """"name":"exp","onlineAbConfig":{"controlTreatmentName":"a","treatmentWeights":{"a":50000,"b":50000}},""" +
                """"randomizationSalt":"salt","tags":{"team":"web"},""" +
                """"treatments":[{"description":"first","feature":"f","name":"a","variation":"on"}]}""",
            http.body.readAll()?.decodeToString(),
        )
        // A request that sets only samplingRate = 2500 yields a body with only that member, so
        // unset properties are left out rather than written as null.
        val sampled = CreateExperimentOperationSerializer().serialize(ExecutionContext(), CreateExperimentRequest { samplingRate = 2500 })
        assertEquals("""{"samplingRate":2500}""", sampled.body.readAll()?.decodeToString())
    }

    @Test
    fun experimentDocumentReadsAllMembers() {
        // The input has a leading null in metricGoals, null map values in tags and
        // featureVariations, a trailing null in treatments, a timestamp in exponent form and an
        // unknown future member, none of which may break the read.
        val json = """{"arn":"arn:exp","createdTime":1700000000,"description":"d","execution":{"startedTime":1700000100.5,"endedTime":1700000200},
            "lastUpdatedTime":1.7000003E9,"metricGoals":[null,{"desiredChange":"DECREASE","metricDefinition":{"entityIdKey":"user","eventPattern":"{}","name":"latency","unitLabel":"ms","valueKey":"v"}}],
            "name":"exp","onlineAbDefinition":{"controlTreatmentName":"a","treatmentWeights":{"a":100000}},"project":"p","randomizationSalt":"s",
            "samplingRate":5000,"schedule":{"analysisCompleteTime":1700000400},"status":"RUNNING","statusReason":"ok","tags":{"k":"v","gone":null},
            "treatments":[{"name":"a","description":"first","featureVariations":{"f":"on","g":null}},null],"type":"aws.evidently.onlineab","future":{"x":[1]}}"""
        // The reader is given a JsonDeserializer over the raw bytes, the same way the nested
        // readers share one deserializer.
        val experiment = deserializeExperimentDocument(JsonDeserializer(json.toByteArray()))
        // The six plain string members are checked together in one list comparison.
        assertEquals(listOf("arn:exp", "d", "exp", "p", "s", "ok"), with(experiment) { listOf(arn, description, name, project, randomizationSalt, statusReason) })
        assertEquals(Instant.fromEpochSeconds("1700000000"), experiment.createdTime)
        // The exponent-form timestamp 1.7000003E9 is expected to equal 1700000300 whole seconds.
        assertEquals(Instant.fromEpochSeconds("1700000300"), experiment.lastUpdatedTime)
        // The fractional start time 1700000100.5 is expected to keep its half second.
        assertEquals(Instant.fromEpochSeconds("1700000100.5"), experiment.execution?.startedTime)
        assertEquals(Instant.fromEpochSeconds("1700000200"), experiment.execution?.endedTime)
        assertEquals(Instant.fromEpochSeconds("1700000400"), experiment.schedule?.analysisCompleteTime)
        // single() succeeds only if the null entry in metricGoals was dropped, leaving the one
        // real goal.
        val goal = experiment.metricGoals!!.single()
        assertEquals(ChangeDirectionEnum.Decrease, goal.desiredChange)
        assertEquals(listOf("user", "{}", "latency", "ms", "v"), with(goal.metricDefinition!!) { listOf(entityIdKey, eventPattern, name, unitLabel, valueKey) })
        assertEquals("a", experiment.onlineAbDefinition?.controlTreatmentName)
        // The weight 100000 reads back as a Long inside the map.
        assertEquals(mapOf("a" to 100000L), experiment.onlineAbDefinition?.treatmentWeights)
        // samplingRate is read as a Long, so 5000 is compared as 5000L.
        assertEquals(5000L, experiment.samplingRate)
        assertEquals(ExperimentStatus.Running, experiment.status)
        // The wire value "aws.evidently.onlineab" maps to ExperimentType.AwsEvidentlyOnlineab.
        assertEquals(ExperimentType.AwsEvidentlyOnlineab, experiment.type)
        // The "gone" entry with a null value is left out of tags, not kept as a null value.
        assertEquals(mapOf<String, String?>("k" to "v"), experiment.tags)
        // single() proves the trailing null treatment was dropped.
        val treatment = experiment.treatments!!.single()
        assertEquals(listOf("a", "first"), listOf(treatment.name, treatment.description))
        // The "g" entry with a null value is left out of featureVariations.
        assertEquals(mapOf("f" to "on"), treatment.featureVariations)
    }

    @Test
    fun reportAndResultsDataDocumentsReadEnumsAndValues() {
        // The report's content is itself JSON text and is kept as the plain string "{}".
        val report = deserializeExperimentReportDocument(JsonDeserializer(
            """{"content":"{}","metricName":"clicks","reportName":"BayesianInference","treatmentName":"b"}""".toByteArray()))
        // "BayesianInference" maps to ExperimentReportName.BayesianInference.
        assertEquals(ExperimentReportName.BayesianInference, report.reportName)
        assertEquals(listOf("{}", "clicks", "b"), listOf(report.content, report.metricName, report.treatmentName))
        val data = deserializeExperimentResultsDataDocument(JsonDeserializer(
            """{"metricName":"clicks","resultStat":"PValue","treatmentName":"b","values":[0.5,null,2]}""".toByteArray()))
        // "PValue" maps to ExperimentResultResponseType.PValue.
        assertEquals(ExperimentResultResponseType.PValue, data.resultStat)
        assertEquals(listOf("clicks", "b"), listOf(data.metricName, data.treatmentName))
        // The null in values is dropped and the integer 2 reads back as the Double 2.0, giving
        // listOf(0.5, 2.0).
        assertEquals(listOf(0.5, 2.0), data.values)
    }
}
