// Stand-in for the runtime's request builder: method, path, headers and body of one request.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod

class HttpRequestBuilder {
    /**
     * POST by default here; the runtime's builder defaults to GET.
     */
    var method: HttpMethod = HttpMethod.POST
    val url = UrlBuilder()
    val headers = Headers()
    var body: HttpBody = HttpBody.Empty

    class UrlBuilder {
        val path = PathBuilder()
    }

    class PathBuilder {
        var encoded: String = "/"
    }
}
