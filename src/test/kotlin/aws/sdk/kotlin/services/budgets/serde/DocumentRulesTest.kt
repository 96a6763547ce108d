/*
 * Checks the JSON document rules of the serde functions directly, with no server: round trips of a
 * fully filled Budget, how false, null and times are written, tolerance of unknown, reordered and
 * repeated keys, null handling inside collections, and how error bodies become typed exceptions.
 * Cases run against the current functions and, where noted, against the transform package's pair
 * imported under other names, whose rules differ on nulls and on newer members.
 */
package aws.sdk.kotlin.services.budgets.serde

import aws.sdk.kotlin.services.budgets.model.AutoAdjustData
import aws.sdk.kotlin.services.budgets.model.AutoAdjustType
import aws.sdk.kotlin.services.budgets.model.Budget
import aws.sdk.kotlin.services.budgets.model.BudgetType
import aws.sdk.kotlin.services.budgets.model.BudgetsException
import aws.sdk.kotlin.services.budgets.model.CalculatedSpend
import aws.sdk.kotlin.services.budgets.model.CostTypes
import aws.sdk.kotlin.services.budgets.model.Expression
import aws.sdk.kotlin.services.budgets.model.HealthStatus
import aws.sdk.kotlin.services.budgets.model.HealthStatusValue
import aws.sdk.kotlin.services.budgets.model.HistoricalOptions
import aws.sdk.kotlin.services.budgets.model.Metric
import aws.sdk.kotlin.services.budgets.model.NotFoundException
import aws.sdk.kotlin.services.budgets.model.Spend
import aws.sdk.kotlin.services.budgets.model.TimePeriod
import aws.sdk.kotlin.services.budgets.model.TimeUnit
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import aws.sdk.kotlin.services.budgets.transform.deserializeBudgetDocument as transformDeserializeBudget
import aws.sdk.kotlin.services.budgets.transform.serializeBudgetDocument as transformSerializeBudget

class DocumentRulesTest {
    private val spend = Spend(amount = "100.5", unit = "USD")
    /**
     * End carries a fractional second so the written form must keep the fraction.
     */
    private val period = TimePeriod(start = Instant.fromEpochSeconds("1700000000"), end = Instant.fromEpochSeconds("1702592000.25"))
    /**
     * Fills every member, with one false and one true boolean, an empty filter list and a nested
     * expression, so a round trip reaches each writer and reader.
     */
    private val budget = Budget(
        autoAdjustData = AutoAdjustData(AutoAdjustType("HISTORICAL"), HistoricalOptions(6, 3), Instant.fromEpochSeconds("60")),
        billingViewArn = "arn:view/primary",
        budgetLimit = spend,
        budgetName = "monthly",
        budgetType = BudgetType("COST"),
        calculatedSpend = CalculatedSpend(actualSpend = spend, forecastedSpend = Spend("120", "USD")),
        costFilters = mapOf("Service" to listOf("Storage", "Compute"), "Region" to emptyList()),
        costTypes = CostTypes(includeTax = false, includeCredit = true),
        filterExpression = Expression(and = listOf(Expression(dimensions = mapOf("Service" to listOf("Storage")))), not = Expression(dimensions = mapOf("Region" to listOf("east")))),
        healthStatus = HealthStatus(status = HealthStatusValue("HEALTHY"), lastUpdatedTime = Instant.fromEpochSeconds("1.5")),
        lastUpdatedTime = Instant.fromEpochSeconds("1700000000.5"),
        metrics = listOf(Metric("BlendedCost")),
        plannedBudgetLimits = mapOf("1700000000" to spend),
        timePeriod = period,
        timeUnit = TimeUnit("MONTHLY"),
    )

    /**
     * Runs the given writer on a fresh JsonSerializer and returns its bytes as text, so tests can
     * search for exact substrings.
     */
    private fun write(block: (JsonSerializer) -> Unit): String = JsonSerializer().also(block).toByteArray().decodeToString()

    private fun readBudget(json: String) = deserializeBudgetDocument(JsonDeserializer(json.encodeToByteArray()))

    @Test
    fun budgetReadsBackEqualThroughBothGenerations() {
        // Data-class equality needs every member, nested ones included, to read back unchanged.
        assertEquals(budget, readBudget(write { serializeBudgetDocument(it, budget) }))
        // The older version knows no billing view, filter expression, health status or metrics.
        val older = budget.copy(billingViewArn = null, filterExpression = null, healthStatus = null, metrics = null)
        // The transform pair must round trip the reduced copy through its own writer and reader.
        assertEquals(older, transformDeserializeBudget(JsonDeserializer(write { transformSerializeBudget(it, older) }.encodeToByteArray())))
    }

    @Test
    fun falseIsWrittenNullLeftOutAndTimesAreEpochSeconds() {
        val json = write { serializeBudgetDocument(it, budget) }
        // IncludeTax false must appear, so false is not treated as absent, while IncludeRefund was
        // never set and must be missing entirely.
        assertTrue(json.contains("\"IncludeTax\":false"), json)
        assertFalse(json.contains("IncludeRefund"), json)
        assertTrue(json.contains("\"LastUpdatedTime\":1700000000.5"), json)
        // End directly precedes Start, the order in which serializeTimePeriodDocument writes them,
        // and the .25 fraction survives.
        assertTrue(json.contains("\"End\":1702592000.25,\"Start\":1700000000"), json)
    }

    @Test
    fun unknownKeysAreSkippedKeysMatchInAnyOrderAndTheLastRepeatWins() {
        val read = readBudget(
            """{"TimeUnit":"DAILY","Extra":{"Nested":[1,{"A":null}]},"BudgetName":"first","BudgetType":"USAGE",
               "BudgetLimit":{"Unit":"USD","Skip":true,"Amount":"5"},"BudgetName":"second"}""",
        )
        // Extra, with its nested array and null, is skipped whole; BudgetLimit matches although
        // Unit comes first and Skip is ignored; of the two BudgetName values the later, second, is
        // kept.
        assertEquals(Budget(budgetLimit = Spend("5", "USD"), budgetName = "second", budgetType = BudgetType("USAGE"), timeUnit = TimeUnit("DAILY")), read)
    }

    @Test
    fun aNullElementOrMapValueFailsTheNewVersionAndIsDroppedByTheOlder() {
        val nullElement = """{"BudgetName":"b","CostFilters":{"Service":["Storage",null]}}"""
        val nullValue = """{"BudgetName":"b","CostFilters":{"Service":null,"Region":["east"]}}"""
        // The current reader rejects a null list element, a null map value and a null metric with
        // DeserializationException.
        assertThrows<DeserializationException> { readBudget(nullElement) }
        assertThrows<DeserializationException> { readBudget(nullValue) }
        assertThrows<DeserializationException> { readBudget("""{"Metrics":[null]}""") }
        // The transform reader instead drops the null element, leaving only Storage, and drops the
        // Service entry whose value is null, leaving only Region.
        assertEquals(mapOf("Service" to listOf("Storage")), transformDeserializeBudget(JsonDeserializer(nullElement.encodeToByteArray())).costFilters)
        assertEquals(mapOf("Region" to listOf("east")), transformDeserializeBudget(JsonDeserializer(nullValue.encodeToByteArray())).costFilters)
    }

    @Test
    fun budgetPerformanceHistoryReadsWithItsNestedAmounts() {
        // Reads a nested history document whose amounts list holds one entry with two Spend
        // objects and a time period, plus an Or filter expression.
        val history = deserializeBudgetPerformanceHistoryDocument(
            JsonDeserializer(
                """{"BudgetName":"monthly","TimeUnit":"MONTHLY","CostFilters":{"Service":["Storage"]},
                   "FilterExpression":{"Or":[{"Dimensions":{"Region":["east"]}}]},"Metrics":["BlendedCost"],
                   "BudgetedAndActualAmountsList":[{"BudgetedAmount":{"Amount":"100","Unit":"USD"},
                   "ActualAmount":{"Amount":"80","Unit":"USD"},"TimePeriod":{"Start":1700000000,"End":1702592000}}]}""".encodeToByteArray(),
            ),
        )
        val amounts = history.budgetedAndActualAmountsList!!.single()
        assertEquals(Spend("100", "USD"), amounts.budgetedAmount)
        assertEquals(Spend("80", "USD"), amounts.actualAmount)
        // This end has no fraction, so it is compared with a copy of period whose end is a whole
        // second.
        assertEquals(period.copy(end = Instant.fromEpochSeconds("1702592000")), amounts.timePeriod)
        assertEquals(listOf("east"), history.filterExpression!!.or!!.single().dimensions!!["Region"])
        assertEquals(mapOf("Service" to listOf("Storage")), history.costFilters)
    }

    /**
     * Wraps the body as a 400 response and expects TagResourceOperationDeserializer to throw a
     * BudgetsException or subtype for it, returning that exception.
     */
    private fun tagResourceError(body: String): BudgetsException {
        val payload = body.encodeToByteArray()
        val call = HttpCall(HttpResponse(HttpStatusCode(400), Headers(), HttpBody.fromBytes(payload)))
        return assertThrows<BudgetsException> { TagResourceOperationDeserializer().deserialize(ExecutionContext(), call, payload) }
    }

    @Test
    fun errorBodiesMapToTypedExceptionsWithTheirMetadata() {
        // The __type value has text before # and after :, and the code must keep only
        // NotFoundException between them.
        val notFound = tagResourceError("""{"__type":"prefix#NotFoundException:detail","Message":"no such budget"}""")
        assertTrue(notFound is NotFoundException)
        assertEquals("no such budget", notFound.message)
        assertEquals("NotFoundException", notFound.errorCode)
        assertEquals(400, notFound.statusCode)

        val unknown = tagResourceError("""{"__type":"SomethingNewException","message":"new"}""")
        // An unrecognized code still gives the base BudgetsException with that code kept, and a
        // lowercase message key is read too.
        assertEquals(BudgetsException::class, unknown::class)
        assertEquals("SomethingNewException", unknown.errorCode)
        assertEquals("new", unknown.message)

        // A body that is not JSON still gives BudgetsException, with a cause set, no error code
        // and the 400 status.
        val unreadable = tagResourceError("<html>")
        assertEquals(BudgetsException::class, unreadable::class)
        assertNotNull(unreadable.cause)
        assertNull(unreadable.errorCode)
        assertEquals(400, unreadable.statusCode)
    }
}
