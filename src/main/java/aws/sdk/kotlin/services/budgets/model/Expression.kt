package aws.sdk.kotlin.services.budgets.model

/**
 * A filter: all of `and`, any of `or`, not `not`, or values of `dimensions`.
 */
data class Expression(
    val and: List<Expression>? = null,
    val or: List<Expression>? = null,
    val not: Expression? = null,
    val dimensions: Map<String, List<String>>? = null,
) {
    class Builder {
        var and: List<Expression>? = null
        var or: List<Expression>? = null
        var not: Expression? = null
        var dimensions: Map<String, List<String>>? = null

        /**
         * No member is required, so nothing is filled in here, and an untouched builder builds an
         * Expression whose members are all null.
         */
        internal fun correctErrors(): Builder {
            return this
        }

        fun build(): Expression = Expression(and, or, not, dimensions)
    }
}
