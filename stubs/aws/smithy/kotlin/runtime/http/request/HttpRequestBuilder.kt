// Stand-in for the runtime package aws.smithy.kotlin.runtime.http.request: only what this library calls.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod

class HttpRequestBuilder {
    lateinit var method: HttpMethod
    val url = Url()
    val headers = Headers()
    var body: HttpBody = HttpBody.Empty

    class Url {
        var path: String = ""
    }
}

fun HttpRequestBuilder.url(block: HttpRequestBuilder.Url.() -> Unit) {
    url.apply(block)
}
