/*
 * Exercises DefaultBudgetsClient end to end over HTTP against BudgetsStandIn, seeded from a JSON
 * file. Tests check stored state through later calls, such as a delete failing with
 * NotFoundException after an earlier delete or replace, and read the tags map of BudgetsStandIn
 * directly. The shared fixtures are one account, one notification and two subscribers, one
 * expected to be seeded and one not.
 */
package aws.sdk.kotlin.services.budgets

import aws.sdk.kotlin.services.budgets.model.ActionSubType
import aws.sdk.kotlin.services.budgets.model.ActionThreshold
import aws.sdk.kotlin.services.budgets.model.ActionType
import aws.sdk.kotlin.services.budgets.model.ApprovalModel
import aws.sdk.kotlin.services.budgets.model.CreateBudgetActionRequest
import aws.sdk.kotlin.services.budgets.model.CreateSubscriberRequest
import aws.sdk.kotlin.services.budgets.model.Definition
import aws.sdk.kotlin.services.budgets.model.DeleteNotificationRequest
import aws.sdk.kotlin.services.budgets.model.DeleteSubscriberRequest
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionHistoriesRequest
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionRequest
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetActionsForAccountRequest
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetRequest
import aws.sdk.kotlin.services.budgets.model.DuplicateRecordException
import aws.sdk.kotlin.services.budgets.model.IamActionDefinition
import aws.sdk.kotlin.services.budgets.model.InvalidNextTokenException
import aws.sdk.kotlin.services.budgets.model.InvalidParameterException
import aws.sdk.kotlin.services.budgets.model.NotFoundException
import aws.sdk.kotlin.services.budgets.model.Notification
import aws.sdk.kotlin.services.budgets.model.NotificationType
import aws.sdk.kotlin.services.budgets.model.ScpActionDefinition
import aws.sdk.kotlin.services.budgets.model.Spend
import aws.sdk.kotlin.services.budgets.model.SsmActionDefinition
import aws.sdk.kotlin.services.budgets.model.Subscriber
import aws.sdk.kotlin.services.budgets.model.SubscriptionType
import aws.sdk.kotlin.services.budgets.model.TagResourceRequest
import aws.sdk.kotlin.services.budgets.model.ThresholdType
import aws.sdk.kotlin.services.budgets.model.TimePeriod
import aws.sdk.kotlin.services.budgets.model.UpdateSubscriberRequest
import aws.smithy.kotlin.runtime.time.Instant
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import standin.BudgetsStandIn
import java.io.File

/** Each operation through DefaultBudgetsClient against the stand-in service, seeded from stubs/budgets.json. */
class DefaultBudgetsClientTest {
    private val standIn = BudgetsStandIn(ObjectMapper().readTree(File("stubs/budgets.json")))
    /**
     * The client is built from the port the server actually bound, and because JUnit makes a new
     * test instance per test, each test gets its own server and freshly seeded state.
     */
    private val server: HttpServer = standIn.start(0)
    private val client = DefaultBudgetsClient("http://127.0.0.1:${server.address.port}")

    private val account = "111122223333"
    private val notification = Notification(NotificationType("ACTUAL"), 80.0, ThresholdType("PERCENTAGE"))
    /**
     * seeded must already be subscribed to notification on monthly-costs, since deleting it
     * succeeds with no prior create; other starts unsubscribed, since creating it succeeds once.
     */
    private val seeded = Subscriber("finance@example.com", SubscriptionType("EMAIL"))
    private val other = Subscriber("ops@example.com", SubscriptionType("EMAIL"))

    /**
     * Stops the server after each test without delay, so its port is freed before the next
     * instance starts another.
     */
    @AfterEach
    fun stop() = server.stop(0)

    @Test
    fun describeBudgetReturnsTheStoredBudget(): Unit = runBlocking {
        // The expected values come from the seeded budget; Storage before Compute must hold
        // because lists compare in order.
        val budget = client.describeBudget(DescribeBudgetRequest(account, "monthly-costs")).budget!!
        assertEquals("monthly-costs", budget.budgetName)
        assertEquals(Spend("500", "USD"), budget.budgetLimit)
        assertEquals(mapOf("Service" to listOf("Storage", "Compute")), budget.costFilters)
        assertEquals(Instant.fromEpochSeconds("1767225600"), budget.timePeriod!!.start)
    }

    @Test
    fun createSubscriberAddsOnceThenIsADuplicate(): Unit = runBlocking {
        client.createSubscriber(CreateSubscriberRequest(account, "monthly-costs", notification, other))
        // assertThrows takes a plain, non-suspending block, so each call expected to fail is
        // wrapped in its own runBlocking.
        val duplicate = assertThrows<DuplicateRecordException> {
            runBlocking { client.createSubscriber(CreateSubscriberRequest(account, "monthly-costs", notification, other)) }
        }
        // Checks that the error code, not only the exception type, comes through the round trip.
        assertEquals("DuplicateRecordException", duplicate.errorCode)
    }

    @Test
    fun updateSubscriberReplacesTheOldOne(): Unit = runBlocking {
        // Swaps seeded for other under the same notification; the failing delete of seeded and the
        // succeeding delete of other together prove the replacement.
        client.updateSubscriber(UpdateSubscriberRequest(account, "monthly-costs", notification, seeded, other))
        assertThrows<NotFoundException> { runBlocking { client.deleteSubscriber(DeleteSubscriberRequest(account, "monthly-costs", notification, seeded)) } }
        client.deleteSubscriber(DeleteSubscriberRequest(account, "monthly-costs", notification, other))
    }

    @Test
    fun deleteSubscriberRemovesIt(): Unit = runBlocking {
        client.deleteSubscriber(DeleteSubscriberRequest(account, "monthly-costs", notification, seeded))
        // A second delete of the same subscriber must fail with NotFoundException, so a delete of
        // a missing record does not pass silently.
        assertThrows<NotFoundException> { runBlocking { client.deleteSubscriber(DeleteSubscriberRequest(account, "monthly-costs", notification, seeded)) } }
    }

    @Test
    fun deleteNotificationRemovesIt(): Unit = runBlocking {
        client.deleteNotification(DeleteNotificationRequest(account, "monthly-costs", notification))
        // Adding a subscriber to the deleted notification must fail, showing the notification
        // itself is gone and not only its subscribers.
        assertThrows<NotFoundException> { runBlocking { client.createSubscriber(CreateSubscriberRequest(account, "monthly-costs", notification, other)) } }
    }

    @Test
    fun tagResourceKeepsTheTagsOfTheArn(): Unit = runBlocking {
        client.tagResource(TagResourceRequest("arn:budget/monthly-costs", mapOf("team" to "finance")))
        client.tagResource(TagResourceRequest("arn:budget/monthly-costs", mapOf("stage" to "prod")))
        // Tags from two calls on one ARN merge rather than replace; map equality ignores order, so
        // stage listed first still matches.
        assertEquals(mapOf("stage" to "prod", "team" to "finance"), standIn.tags["arn:budget/monthly-costs"])
    }

    @Test
    fun missingBudgetsAndEmptyNamesAreTypedErrors() {
        // The message text and status 400 are asserted exactly, so both the error body's message
        // and the HTTP status must reach the exception.
        val missing = assertThrows<NotFoundException> { runBlocking { client.describeBudget(DescribeBudgetRequest(account, "no-such-budget")) } }
        assertEquals("Budget no-such-budget not found in account $account", missing.message)
        assertEquals(400, missing.statusCode)
        // An empty budget name must be rejected as InvalidParameterException rather than looked up
        // as a missing budget.
        assertThrows<InvalidParameterException> { runBlocking { client.describeBudget(DescribeBudgetRequest(account, "")) } }
        // seeded must not be found under yearly-usage, a budget createAction can target, so
        // subscribers are looked up per budget.
        assertThrows<NotFoundException> { runBlocking { client.deleteSubscriber(DeleteSubscriberRequest(account, "yearly-usage", notification, seeded)) } }
    }

    /**
     * Fills all three action definitions at once, including an empty groups list, so the equality
     * check after describe covers empty lists and every nested definition kind.
     */
    private val definition = Definition(
        iamActionDefinition = IamActionDefinition("arn:policy/deny", roles = listOf("builders"), groups = emptyList(), users = listOf("ci")),
        scpActionDefinition = ScpActionDefinition("p-1", listOf("ou-1", "ou-2")),
        ssmActionDefinition = SsmActionDefinition(ActionSubType("STOP_EC2_INSTANCES"), listOf("i-1"), "us-east-1"),
    )

    /**
     * Creates an IAM-policy action at a 90 percent threshold with both subscribers and returns its
     * id; the budget defaults to monthly-costs.
     */
    private suspend fun createAction(budget: String = "monthly-costs") = client.createBudgetAction(
        CreateBudgetActionRequest(
            account, budget, NotificationType("ACTUAL"), ActionType("APPLY_IAM_POLICY"), ActionThreshold(ThresholdType("PERCENTAGE"), 90.0),
            definition, "arn:role/actions", ApprovalModel("AUTOMATIC"), listOf(seeded, other),
        ),
    ).actionId!!

    @Test
    fun createdActionsDescribeWholeWithTheirDefinitionAndSubscribers(): Unit = runBlocking {
        val id = createAction()
        val described = client.describeBudgetAction(DescribeBudgetActionRequest(account, "monthly-costs", id))
        assertEquals("monthly-costs", described.budgetName)
        val action = described.action!!
        assertEquals(id, action.actionId)
        // Whole-object equality requires the definition to come back exactly as sent, and the
        // subscribers in their original order.
        assertEquals(definition, action.definition)
        assertEquals(listOf(seeded, other), action.subscribers)
        assertEquals(ActionThreshold(ThresholdType("PERCENTAGE"), 90.0), action.actionThreshold)
        // An unknown action id on an existing budget must give NotFoundException.
        assertThrows<NotFoundException> { runBlocking { client.describeBudgetAction(DescribeBudgetActionRequest(account, "monthly-costs", "no-such-action")) } }
    }

    @Test
    fun actionsForAccountComeInPagesLinkedByNextToken(): Unit = runBlocking {
        // Three actions over two budgets: with maxResults 2 the first page must hold 2, the second
        // must end with no nextToken, and the two pages together must cover all three ids,
        // compared as sets so order across pages does not matter.
        val ids = listOf(createAction(), createAction("yearly-usage"), createAction())
        val first = client.describeBudgetActionsForAccount(DescribeBudgetActionsForAccountRequest(account, maxResults = 2))
        val second = client.describeBudgetActionsForAccount(DescribeBudgetActionsForAccountRequest(account, maxResults = 2, nextToken = first.nextToken))
        assertEquals(ids.toSet(), (first.actions!! + second.actions!!).map { it.actionId }.toSet())
        assertEquals(2, first.actions!!.size)
        assertNull(second.nextToken)
        // A token the server never issued must be rejected with InvalidNextTokenException rather
        // than read as the first page.
        assertThrows<InvalidNextTokenException> {
            runBlocking { client.describeBudgetActionsForAccount(DescribeBudgetActionsForAccountRequest(account, nextToken = "garbage")) }
        }
    }

    @Test
    fun actionHistoriesHoldTheCreationWithinTheTimePeriod(): Unit = runBlocking {
        val id = createAction()
        // single() requires exactly one history entry, the creation, for a newly created action.
        val history = client.describeBudgetActionHistories(DescribeBudgetActionHistoriesRequest(account, id, "monthly-costs")).actionHistories!!.single()
        assertEquals("CREATE_ACTION", history.eventType!!.value)
        assertEquals(id, history.actionHistoryDetails!!.action!!.actionId)
        assertEquals(history.status, history.actionHistoryDetails!!.action!!.status)
        // A period from epoch second 0 to 1000 ends long before the action was created, so
        // filtering by it must give an empty list, not null.
        val past = TimePeriod(Instant.fromEpochSeconds("0"), Instant.fromEpochSeconds("1000"))
        assertEquals(emptyList<Any>(), client.describeBudgetActionHistories(DescribeBudgetActionHistoriesRequest(account, id, "monthly-costs", timePeriod = past)).actionHistories)
    }
}
