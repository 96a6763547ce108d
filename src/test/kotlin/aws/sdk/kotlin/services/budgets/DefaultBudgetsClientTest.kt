package aws.sdk.kotlin.services.budgets

import aws.sdk.kotlin.services.budgets.model.CreateSubscriberRequest
import aws.sdk.kotlin.services.budgets.model.DeleteNotificationRequest
import aws.sdk.kotlin.services.budgets.model.DeleteSubscriberRequest
import aws.sdk.kotlin.services.budgets.model.DescribeBudgetRequest
import aws.sdk.kotlin.services.budgets.model.DuplicateRecordException
import aws.sdk.kotlin.services.budgets.model.InvalidParameterException
import aws.sdk.kotlin.services.budgets.model.NotFoundException
import aws.sdk.kotlin.services.budgets.model.Notification
import aws.sdk.kotlin.services.budgets.model.NotificationType
import aws.sdk.kotlin.services.budgets.model.Spend
import aws.sdk.kotlin.services.budgets.model.Subscriber
import aws.sdk.kotlin.services.budgets.model.SubscriptionType
import aws.sdk.kotlin.services.budgets.model.TagResourceRequest
import aws.sdk.kotlin.services.budgets.model.ThresholdType
import aws.sdk.kotlin.services.budgets.model.UpdateSubscriberRequest
import aws.smithy.kotlin.runtime.time.Instant
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import standin.BudgetsStandIn
import java.io.File

/** Each operation through DefaultBudgetsClient against the stand-in service, seeded from stubs/budgets.json. */
class DefaultBudgetsClientTest {
    private val standIn = BudgetsStandIn(ObjectMapper().readTree(File("stubs/budgets.json")))
    private val server: HttpServer = standIn.start(0)
    private val client = DefaultBudgetsClient("http://127.0.0.1:${server.address.port}")

    private val account = "111122223333"
    private val notification = Notification(NotificationType("ACTUAL"), 80.0, ThresholdType("PERCENTAGE"))
    private val seeded = Subscriber("finance@example.com", SubscriptionType("EMAIL"))
    private val other = Subscriber("ops@example.com", SubscriptionType("EMAIL"))

    @AfterEach
    fun stop() = server.stop(0)

    @Test
    fun describeBudgetReturnsTheStoredBudget(): Unit = runBlocking {
        val budget = client.describeBudget(DescribeBudgetRequest(account, "monthly-costs")).budget!!
        assertEquals("monthly-costs", budget.budgetName)
        assertEquals(Spend("500", "USD"), budget.budgetLimit)
        assertEquals(mapOf("Service" to listOf("Storage", "Compute")), budget.costFilters)
        assertEquals(Instant.fromEpochSeconds("1767225600"), budget.timePeriod!!.start)
    }

    @Test
    fun createSubscriberAddsOnceThenIsADuplicate(): Unit = runBlocking {
        client.createSubscriber(CreateSubscriberRequest(account, "monthly-costs", notification, other))
        val duplicate = assertThrows<DuplicateRecordException> {
            runBlocking { client.createSubscriber(CreateSubscriberRequest(account, "monthly-costs", notification, other)) }
        }
        assertEquals("DuplicateRecordException", duplicate.errorCode)
    }

    @Test
    fun updateSubscriberReplacesTheOldOne(): Unit = runBlocking {
        client.updateSubscriber(UpdateSubscriberRequest(account, "monthly-costs", notification, seeded, other))
        assertThrows<NotFoundException> { runBlocking { client.deleteSubscriber(DeleteSubscriberRequest(account, "monthly-costs", notification, seeded)) } }
        client.deleteSubscriber(DeleteSubscriberRequest(account, "monthly-costs", notification, other))
    }

    @Test
    fun deleteSubscriberRemovesIt(): Unit = runBlocking {
        client.deleteSubscriber(DeleteSubscriberRequest(account, "monthly-costs", notification, seeded))
        assertThrows<NotFoundException> { runBlocking { client.deleteSubscriber(DeleteSubscriberRequest(account, "monthly-costs", notification, seeded)) } }
    }

    @Test
    fun deleteNotificationRemovesIt(): Unit = runBlocking {
        client.deleteNotification(DeleteNotificationRequest(account, "monthly-costs", notification))
        assertThrows<NotFoundException> { runBlocking { client.createSubscriber(CreateSubscriberRequest(account, "monthly-costs", notification, other)) } }
    }

    @Test
    fun tagResourceKeepsTheTagsOfTheArn(): Unit = runBlocking {
        client.tagResource(TagResourceRequest("arn:budget/monthly-costs", mapOf("team" to "finance")))
        client.tagResource(TagResourceRequest("arn:budget/monthly-costs", mapOf("stage" to "prod")))
        assertEquals(mapOf("stage" to "prod", "team" to "finance"), standIn.tags["arn:budget/monthly-costs"])
    }

    @Test
    fun missingBudgetsAndEmptyNamesAreTypedErrors() {
        val missing = assertThrows<NotFoundException> { runBlocking { client.describeBudget(DescribeBudgetRequest(account, "no-such-budget")) } }
        assertEquals("Budget no-such-budget not found in account $account", missing.message)
        assertEquals(400, missing.statusCode)
        assertThrows<InvalidParameterException> { runBlocking { client.describeBudget(DescribeBudgetRequest(account, "")) } }
        assertThrows<NotFoundException> { runBlocking { client.deleteSubscriber(DeleteSubscriberRequest(account, "yearly-usage", notification, seeded)) } }
    }
}
