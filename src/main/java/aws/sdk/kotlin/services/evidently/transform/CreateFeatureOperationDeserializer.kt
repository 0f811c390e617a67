package aws.sdk.kotlin.services.evidently.transform

import aws.sdk.kotlin.services.evidently.model.CreateFeatureResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class CreateFeatureOperationDeserializer : HttpDeserialize<CreateFeatureResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateFeatureResponse {
        // Non-2xx responses go to the error path before any body is read.
        if (!response.status.isSuccess()) {
            throwCreateFeatureError(context, response)
        }

        val builder = CreateFeatureResponse.Builder()
        // A null body skips parsing, so build() sees only the builder's defaults.
        response.body.readAll()?.let { deserializeCreateFeatureOperationBody(builder, it) }
        return builder.build()
    }
}
