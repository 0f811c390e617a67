package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.CreateLaunchResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class CreateLaunchOperationDeserializer : HttpDeserialize<CreateLaunchResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateLaunchResponse {
        // Non-success statuses go to throwCreateLaunchError before any body parsing.
        if (!response.status.isSuccess()) {
            throwCreateLaunchError(context, response)
        }
        val builder = CreateLaunchResponse.Builder()
        // If readAll returns null there is no body to parse, and the response is built with only
        // its defaults.
        response.body.readAll()?.let { deserializeCreateLaunchOperationBody(builder, it) }
        return builder.build()
    }
}
