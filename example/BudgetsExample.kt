// Example: runs each of the client's operations against a Budgets endpoint, such as the stand-in under
// stubs/ started with stubs/budgets.json, and prints what comes back.
import aws.sdk.kotlin.services.budgets.DefaultBudgetsClient
import aws.sdk.kotlin.services.budgets.model.ActionSubType
import aws.sdk.kotlin.services.budgets.model.ActionThreshold
import aws.sdk.kotlin.services.budgets.model.ActionType
import aws.sdk.kotlin.services.budgets.model.ApprovalModel
import aws.sdk.kotlin.services.budgets.model.BudgetsException
import aws.sdk.kotlin.services.budgets.model.CreateBudgetActionRequest
import aws.sdk.kotlin.services.budgets.model.CreateSubscriberRequest
import aws.sdk.kotlin.services.budgets.model.Definition
import aws.sdk.kotlin.services.budgets.model.DeleteNotificationRequest
import aws.sdk.kotlin.services.budgets.model.DeleteSubscriberRequest
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionHistoriesRequest
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionRequest
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionsForAccountRequest
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetRequest
import aws.sdk.kotlin.services.budgets.model.IamActionDefinition
import aws.sdk.kotlin.services.budgets.model.Notification
import aws.sdk.kotlin.services.budgets.model.NotificationType
import aws.sdk.kotlin.services.budgets.model.SsmActionDefinition
import aws.sdk.kotlin.services.budgets.model.Subscriber
import aws.sdk.kotlin.services.budgets.model.SubscriptionType
import aws.sdk.kotlin.services.budgets.model.TagResourceRequest
import aws.sdk.kotlin.services.budgets.model.ThresholdType
import aws.sdk.kotlin.services.budgets.model.UpdateSubscriberRequest
import kotlinx.coroutines.runBlocking

/** Argument: the endpoint URL, such as http://127.0.0.1:8080. */
fun main(args: Array<String>): Unit = runBlocking {
    // The endpoint comes from the first argument. With no argument, args[0] throws
    // ArrayIndexOutOfBoundsException before any request is sent.
    val client = DefaultBudgetsClient(args[0])
    // Every request below names this same account, and the ARN built further down embeds it.
    val account = "111122223333"
    for (name in listOf("monthly-costs", "yearly-usage")) {
        // The budgets are described one at a time, and only the budget member of each response is
        // printed.
        println("DescribeBudget $name -> ${client.describeBudget(DescribeBudgetRequest(account, name)).budget}")
    }

    // A subscriber call names its notification by type, threshold and threshold type, here actual
    // spend at 80 percent. This one object goes to create, update and delete so that all three
    // address the same notification.
    val notification = Notification(NotificationType("ACTUAL"), 80.0, ThresholdType("PERCENTAGE"))
    val subscriber = Subscriber("ops@example.com", SubscriptionType("EMAIL"))
    val replacement = Subscriber("ops-team@example.com", SubscriptionType("EMAIL"))
    // These operations answer with no members: returning at all means the service took them.
    client.createSubscriber(CreateSubscriberRequest(account, "monthly-costs", notification, subscriber))
    println("CreateSubscriber $subscriber -> ok")
    // The order matters. The update passes the current subscriber and then its replacement, so the
    // delete that follows names the replacement, the address the update put in place.
    client.updateSubscriber(UpdateSubscriberRequest(account, "monthly-costs", notification, subscriber, replacement))
    println("UpdateSubscriber to $replacement -> ok")
    client.deleteSubscriber(DeleteSubscriberRequest(account, "monthly-costs", notification, replacement))
    println("DeleteSubscriber $replacement -> ok")

    // This forecast notification at 100 percent is on the other budget, so removing it leaves the
    // subscriber steps above untouched.
    val forecast = Notification(NotificationType("FORECASTED"), 100.0, ThresholdType("PERCENTAGE"))
    client.deleteNotification(DeleteNotificationRequest(account, "yearly-usage", forecast))
    println("DeleteNotification $forecast -> ok")
    // With this account, the ARN reads arn:budgets::111122223333:budget/monthly-costs.
    val arn = "arn:budgets::$account:budget/monthly-costs"
    client.tagResource(TagResourceRequest(arn, mapOf("team" to "finance", "stage" to "prod")))
    println("TagResource $arn -> ok")

    // Two actions on the sample budget, read back through the three describe operations.
    val definitions = listOf(
        ActionType("APPLY_IAM_POLICY") to Definition(iamActionDefinition = IamActionDefinition(policyArn = "arn:policy/deny-new-resources", roles = listOf("builders"))),
        ActionType("RUN_SSM_DOCUMENTS") to Definition(ssmActionDefinition = SsmActionDefinition(ActionSubType("STOP_EC2_INSTANCES"), listOf("i-0123", "i-0456"), "us-east-1")),
    )
    // Each pair becomes one CreateBudgetAction on monthly-costs with the same 90 percent
    // threshold, role, automatic approval and subscriber. map keeps list order, so actionIds[0]
    // belongs to the IAM action.
    val actionIds = definitions.map { (type, definition) ->
        val request = CreateBudgetActionRequest(
            account, "monthly-costs", NotificationType("ACTUAL"), type, ActionThreshold(ThresholdType("PERCENTAGE"), 90.0),
            definition, "arn:role/budget-actions", ApprovalModel("AUTOMATIC"), listOf(subscriber),
        )
        // The whole response is printed first, and then actionId is read with !!. If the response
        // carries no id, that throws NullPointerException and ends the run.
        client.createBudgetAction(request).also { println("CreateBudgetAction ${type.value} -> $it") }.actionId!!
    }
    for (id in actionIds) {
        println("DescribeBudgetAction $id -> ${client.describeBudgetAction(DescribeBudgetActionRequest(account, "monthly-costs", id)).action}")
    }
    // nextToken starts null, so the first request asks from the beginning, and do-while sends it
    // before any check. maxResults = 1 asks for one action per page.
    var nextToken: String? = null
    do {
        val page = client.describeBudgetActionsForAccount(DescribeBudgetActionsForAccountRequest(account, maxResults = 1, nextToken = nextToken))
        // actions may be null, so ?. prints null instead of throwing.
        println("DescribeBudgetActionsForAccount page -> ${page.actions?.map { it.actionId }}, next token ${page.nextToken}")
        // Each page's token goes into the next request, and a null token ends the loop.
        nextToken = page.nextToken
    } while (nextToken != null)
    // Only the history of the first created action is read.
    val histories = client.describeBudgetActionHistories(DescribeBudgetActionHistoriesRequest(accountId = account, actionId = actionIds[0], budgetName = "monthly-costs"))
    println("DescribeBudgetActionHistories ${actionIds[0]} -> ${histories.actionHistories}")

    // Asks for a budget name that the example never created. A BudgetsException or any subclass is
    // caught and its class name, error code and status are printed. Any other throwable ends main,
    // and a successful call prints nothing.
    try {
        client.describeBudget(DescribeBudgetRequest(account, "no-such-budget"))
    } catch (e: BudgetsException) {
        println("DescribeBudget no-such-budget -> ${e::class.simpleName} (${e.errorCode}, status ${e.statusCode}): ${e.message}")
    }
}
