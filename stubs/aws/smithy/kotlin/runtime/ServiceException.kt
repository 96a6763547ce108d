// Stand-in for the runtime's service exception: the base of a service's errors, carrying what
// the error response said.
package aws.smithy.kotlin.runtime

open class ServiceException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause) {
    var errorCode: String? = null
    var errorMessage: String? = null
    var statusCode: Int? = null
}
