/*
 * Checks CreateFeature in both directions. A full request is serialized, and its path, content
 * type and exact JSON body are compared. Canned responses go through the deserializer and yield
 * either a feature or a typed exception. Every call gets a fresh ExecutionContext, so nothing
 * carries over between steps.
 */
package aws.sdk.kotlin.services.evidently

import aws.sdk.kotlin.services.evidently.model.AccessDeniedException
import aws.sdk.kotlin.services.evidently.model.CreateFeatureRequest
import aws.sdk.kotlin.services.evidently.model.FeatureEvaluationStrategy
import aws.sdk.kotlin.services.evidently.model.FeatureStatus
import aws.sdk.kotlin.services.evidently.model.VariableValue
import aws.sdk.kotlin.services.evidently.model.VariationConfig
import aws.sdk.kotlin.services.evidently.transform.CreateFeatureOperationDeserializer
import aws.sdk.kotlin.services.evidently.transform.CreateFeatureOperationSerializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class CreateFeatureTest {
    /**
     * The body string is compared exactly, so key order, missing whitespace and value formats all
     * matter. Keys come out alphabetically, not in the builder's order, and the project goes into
     * the path, never into the body.
     */
    @Test
    fun requestWritesVariationsByValueKind() = runBlocking<Unit> {
        val request = CreateFeatureRequest {
            project = "shop"
            name = "color"
            description = "button color"
            defaultVariation = "blue"
            evaluationStrategy = FeatureEvaluationStrategy.AllRules
            entityOverrides = mapOf("user-1" to "red")
            tags = mapOf("team" to "web")
            // Each variation value is a union, written as an object with one key that names the
            // kind, such as stringValue or boolValue.
            variations = listOf(
                VariationConfig { name = "blue"; value = VariableValue.StringValue("#00f") },
                VariationConfig { name = "on"; value = VariableValue.BoolValue(true) },
            )
        }
        val http = CreateFeatureOperationSerializer().serialize(ExecutionContext(), request)
        assertEquals("/projects/shop/features", http.url.path)
        assertEquals("application/json", http.headers["Content-Type"])
        assertEquals(
            """{"defaultVariation":"blue","description":"button color","entityOverrides":{"user-1":"red"},""" +
                """"evaluationStrategy":"ALL_RULES","name":"color","tags":{"team":"web"},""" +
                """"variations":[{"name":"blue","value":{"stringValue":"#00f"}},{"name":"on","value":{"boolValue":true}}]}""",
            http.body.readAll()?.decodeToString(),
        )
    }

    /**
     * The 403 error has no X-Amzn-ErrorType header, so the error code is taken from the body's
     * code member.
     */
    @Test
    fun responseReadsFeatureOrThrowsByErrorCode() = runBlocking<Unit> {
        val body = """{"feature":{"arn":"arn:f","name":"color","project":"shop","status":"AVAILABLE","evaluationStrategy":"DEFAULT_VARIATION",
            "defaultVariation":"blue","description":"d","createdTime":1700000000,"lastUpdatedTime":1700000060.5,"variations":[{"name":"blue"}]}}"""
        val feature = CreateFeatureOperationDeserializer().deserialize(ExecutionContext(), response(200, body)).feature!!
        // Five string members are checked in one assertion by listing them in a fixed order on
        // both sides.
        assertEquals(listOf("arn:f", "color", "shop", "blue", "d"), with(feature) { listOf(arn, name, project, defaultVariation, description) })
        assertEquals(FeatureStatus.Available, feature.status)
        assertEquals(FeatureEvaluationStrategy.DefaultVariation, feature.evaluationStrategy)
        // Whole and fractional epoch seconds in the body both become Instants; 1700000060.5 keeps
        // its half second.
        assertEquals(Instant.fromEpochSeconds("1700000000"), feature.createdTime)
        assertEquals(Instant.fromEpochSeconds("1700000060.5"), feature.lastUpdatedTime)

        val denied = assertFailsWith<AccessDeniedException> {
            CreateFeatureOperationDeserializer().deserialize(ExecutionContext(), response(403, """{"code":"AccessDeniedException","message":"no"}"""))
        }
        assertEquals("no", denied.message)
    }
}
