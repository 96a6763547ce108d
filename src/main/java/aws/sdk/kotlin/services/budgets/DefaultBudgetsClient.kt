package aws.sdk.kotlin.services.budgets

import aws.smithy.kotlin.runtime.http.SdkHttpClient

/**
 * A client of the Budgets service at the given endpoint URL, such as "http://127.0.0.1:8080".
 */
class DefaultBudgetsClient(endpoint: String) {
    val client = SdkHttpClient(endpoint)
}
