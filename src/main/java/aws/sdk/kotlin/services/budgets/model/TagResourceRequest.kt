package aws.sdk.kotlin.services.budgets.model

/**
 * Names the resource and the tags to set on it.
 */
data class TagResourceRequest(
    val resourceArn: String? = null,
    val resourceTags: Map<String, String>? = null,
)
