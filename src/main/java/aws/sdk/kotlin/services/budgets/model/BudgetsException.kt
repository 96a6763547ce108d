package aws.sdk.kotlin.services.budgets.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * The base of every error the Budgets service answers with; an error code no mapper knows comes
 * as this class itself.
 */
open class BudgetsException : ServiceException {
    /**
     * Open so that each mapped error can subclass it. Catching this type catches all of them.
     */
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
