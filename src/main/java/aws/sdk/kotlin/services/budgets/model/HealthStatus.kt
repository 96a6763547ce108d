/*
 * Holds a budget's health as three optional members: when it was last updated, a status value and
 * a reason. The Builder gathers them and build passes them in that order, while correctErrors
 * leaves any unset member null.
 */
package aws.sdk.kotlin.services.budgets.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Whether a budget can be evaluated, and why not.
 */
data class HealthStatus(
    val lastUpdatedTime: Instant? = null,
    val status: HealthStatusValue? = null,
    val statusReason: HealthStatusReason? = null,
) {
    class Builder {
        var lastUpdatedTime: Instant? = null
        var status: HealthStatusValue? = null
        var statusReason: HealthStatusReason? = null

        internal fun correctErrors(): Builder {
            return this
        }

        fun build(): HealthStatus = HealthStatus(lastUpdatedTime, status, statusReason)
    }
}
