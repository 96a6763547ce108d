package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.Expression
import aws.smithy.kotlin.runtime.serde.Serializer

// Function reference to serializeExpressionDocument, used for the filterExpression field
internal object BudgetDocumentSerializerSerializeBudgetDocumentFilterExpressionClosure : (Serializer, Expression) -> Unit {
    override fun invoke(serializer: Serializer, input: Expression) {
        // It holds no state, so one shared instance serves every budget that is written.
        serializeExpressionDocument(serializer, input)
    }
}
