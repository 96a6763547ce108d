// Stand-in for the runtime's http package: a call, its response, headers and bodies, and a client
// that sends requests to one endpoint through the JDK's java.net.http client.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

enum class HttpMethod { POST }

class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** Header names match in any case. */
class Headers {
    /**
     * One value per name, unlike the runtime's Headers, which keeps several.
     */
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    operator fun get(name: String): String? = values[name]
    operator fun set(name: String, value: String) { values[name] = value }
    fun setMissing(name: String, value: String) { values.putIfAbsent(name, value) }
    fun entries(): Map<String, String> = values
}

sealed class HttpBody {
    object Empty : HttpBody()
    class Bytes(val bytes: ByteArray) : HttpBody()

    companion object {
        fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

data class HttpResponse(val status: HttpStatusCode, val headers: Headers, val body: HttpBody)

data class HttpCall(val response: HttpResponse)

class SdkHttpClient(val endpoint: String) {
    internal val engine: java.net.http.HttpClient = java.net.http.HttpClient.newHttpClient()
}
