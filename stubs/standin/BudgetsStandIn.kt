// Stand-in for the Budgets service, which can't be had here: a small JSON 1.1 server on the JDK's
// HttpServer, bound to 127.0.0.1, that keeps its budgets in memory. It is read at start from a
// seed file (a list of {"AccountId", "Budget", "Notifications": [NotificationWithSubscribers]}),
// answers each operation by the name its X-Amz-Target header ends with, and prints one line per
// request: the operation and what it changed. Budget actions are kept under their budget, with
// the history of each action.
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.util.TreeMap
import java.util.UUID

class BudgetsStandIn(seed: JsonNode) {
    private val mapper = ObjectMapper()
    private val budgets = seed.deepCopy<JsonNode>() as ArrayNode
    private val histories = HashMap<String, ArrayNode>()

    /** The tags each resource ARN holds. */
    val tags = TreeMap<String, TreeMap<String, String>>()

    class ServiceError(val code: String, message: String) : Exception(message)

    /** Starts serving on the port (0 picks a free one); requests are answered one at a time. */
    fun start(port: Int): HttpServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        // This one handler takes every path and HTTP method and checks no signature or
        // credentials. The Budgets service rejects requests that are not signed with AWS
        // credentials.
        server.createContext("/") { exchange ->
            val operation = exchange.requestHeaders.getFirst("X-Amz-Target").orEmpty().substringAfterLast('.')
            val (status, answer) = try {
                val (answer, change) = answer(operation, mapper.readTree(exchange.requestBody.readBytes()) ?: mapper.createObjectNode())
                println("$operation $change")
                200 to answer
            } catch (e: Exception) {
                val code = (e as? ServiceError)?.code ?: "InternalErrorException"
                println("$operation failed: $code: ${e.message}")
                (if (e is ServiceError) 400 else 500) to mapper.createObjectNode().put("__type", code).put("Message", e.message)
            }
            val bytes = mapper.writeValueAsBytes(answer)
            exchange.responseHeaders.set("Content-Type", "application/x-amz-json-1.1")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        return server
    }

    /** The response body of one operation, and the line that tells what it changed. */
    private fun answer(operation: String, request: JsonNode): Pair<JsonNode, String> {
        val empty = mapper.createObjectNode()
        // Only these operations are answered, and any other gives UnknownOperationException here.
        // The Budgets service has many more, such as CreateBudget and DeleteBudget.
        return when (operation) {
            "DescribeBudget" -> {
                val entry = budget(request)
                empty.set<JsonNode>("Budget", entry["Budget"]) to "${name(entry)}: returned, nothing changed"
            }
            "CreateSubscriber" -> {
                val (entry, notification) = notification(request)
                val subscriber = required(request, "Subscriber")
                val subscribers = notification.withArray("Subscribers")
                if (subscribers.contains(subscriber)) throw ServiceError("DuplicateRecordException", "Subscriber ${show(subscriber)} already exists")
                subscribers.add(subscriber)
                empty to "${name(entry)} ${show(notification["Notification"])}: added ${show(subscriber)}"
            }
            "UpdateSubscriber" -> {
                val (entry, notification) = notification(request)
                val old = required(request, "OldSubscriber")
                val new = required(request, "NewSubscriber")
                val subscribers = notification.withArray("Subscribers")
                val index = subscribers.indexOf(old)
                if (index < 0) throw ServiceError("NotFoundException", "Subscriber ${show(old)} not found")
                if (old != new && subscribers.contains(new)) throw ServiceError("DuplicateRecordException", "Subscriber ${show(new)} already exists")
                subscribers.set(index, new)
                empty to "${name(entry)} ${show(notification["Notification"])}: replaced ${show(old)} with ${show(new)}"
            }
            "DeleteSubscriber" -> {
                val (entry, notification) = notification(request)
                val subscriber = required(request, "Subscriber")
                val subscribers = notification.withArray("Subscribers")
                val index = subscribers.indexOf(subscriber)
                if (index < 0) throw ServiceError("NotFoundException", "Subscriber ${show(subscriber)} not found")
                subscribers.remove(index)
                empty to "${name(entry)} ${show(notification["Notification"])}: removed ${show(subscriber)}"
            }
            "DeleteNotification" -> {
                val (entry, notification) = notification(request)
                entry.withArray("Notifications").let { it.remove(it.indexOf(notification)) }
                empty to "${name(entry)}: removed notification ${show(notification["Notification"])}"
            }
            "TagResource" -> {
                val arn = required(request, "ResourceArn").asText()
                val held = tags.getOrPut(arn) { TreeMap() }
                required(request, "ResourceTags").fields().forEach { (key, value) -> held[key] = value.asText() }
                empty to "$arn: now holds $held"
            }
            "CreateBudgetAction" -> {
                val entry = budget(request)
                val action = mapper.createObjectNode().put("ActionId", UUID.randomUUID().toString()).put("BudgetName", name(entry))
                listOf("NotificationType", "ActionType", "ActionThreshold", "Definition", "ExecutionRoleArn", "ApprovalModel", "Subscribers")
                    .forEach { action.set<JsonNode>(it, required(request, it)) }
                action.put("Status", "STANDBY")
                entry.withArray("Actions").add(action)
                val details = mapper.createObjectNode().put("Message", "Created action").set<JsonNode>("Action", action.deepCopy())
                histories.getOrPut(action["ActionId"].asText()) { mapper.createArrayNode() }.addObject()
                    .put("Timestamp", BigDecimal.valueOf(System.currentTimeMillis(), 3)).put("Status", "STANDBY")
                    .put("EventType", "CREATE_ACTION").set<JsonNode>("ActionHistoryDetails", details)
                empty.put("AccountId", entry["AccountId"].asText()).put("BudgetName", name(entry)).put("ActionId", action["ActionId"].asText()) to
                    "${name(entry)}: created action ${action["ActionId"].asText()} (${action["ActionType"].asText()}, STANDBY)"
            }
            "DescribeBudgetAction" -> {
                val (entry, action) = action(request)
                empty.put("AccountId", entry["AccountId"].asText()).put("BudgetName", name(entry)).set<JsonNode>("Action", action) to
                    "${name(entry)}: returned action ${action["ActionId"].asText()}, nothing changed"
            }
            "DescribeBudgetActionsForAccount" -> {
                val account = required(request, "AccountId").asText()
                val actions = budgets.filter { it["AccountId"].asText() == account }.flatMap { it.path("Actions").toList() }
                page(request, actions, "Actions") to "$account: returned a page of its ${actions.size} actions, nothing changed"
            }
            "DescribeBudgetActionHistories" -> {
                val (entry, action) = action(request)
                val period = request.path("TimePeriod")
                val start = period.path("Start").takeIf { it.isNumber }?.decimalValue()
                val end = period.path("End").takeIf { it.isNumber }?.decimalValue()
                val entries = histories[action["ActionId"].asText()]?.toList().orEmpty().filter {
                    (start == null || it["Timestamp"].decimalValue() >= start) && (end == null || it["Timestamp"].decimalValue() <= end)
                }
                page(request, entries, "ActionHistories") to "${name(entry)}: returned a page of the ${entries.size} history entries of action ${action["ActionId"].asText()}, nothing changed"
            }
            else -> throw ServiceError("UnknownOperationException", "No operation named '$operation'")
        }
    }

    private fun required(request: JsonNode, member: String): JsonNode {
        val value = request[member]
        if (value == null || value.isNull || (value.isTextual && value.asText().isEmpty()) || (value.isContainerNode && value.isEmpty)) {
            throw ServiceError("InvalidParameterException", "$member is required")
        }
        return value
    }

    private fun budget(request: JsonNode): ObjectNode {
        val account = required(request, "AccountId").asText()
        val name = required(request, "BudgetName").asText()
        return budgets.map { it as ObjectNode }.firstOrNull { it["AccountId"].asText() == account && it["Budget"]["BudgetName"].asText() == name }
            ?: throw ServiceError("NotFoundException", "Budget $name not found in account $account")
    }

    /** The budget and its stored action with the requested id. */
    private fun action(request: JsonNode): Pair<ObjectNode, ObjectNode> {
        val entry = budget(request)
        val id = required(request, "ActionId").asText()
        val found = entry.withArray("Actions").firstOrNull { it["ActionId"].asText() == id } as ObjectNode?
        return entry to (found ?: throw ServiceError("NotFoundException", "Action $id not found on budget ${name(entry)}"))
    }

    /** One page of the items: MaxResults of them from the position that NextToken names. */
    private fun page(request: JsonNode, items: List<JsonNode>, member: String): ObjectNode {
        // The token here is the decimal position of the next item, so "2" resumes at the third
        // item. The Budgets service hands out tokens that clients are to treat as opaque.
        val from = request["NextToken"]?.let { token ->
            token.asText().toIntOrNull()?.takeIf { it in 0..items.size } ?: throw ServiceError("InvalidNextTokenException", "Unreadable NextToken '${token.asText()}'")
        } ?: 0
        // MaxResults is used as sent, with 100 when it is absent. The Budgets service accepts only
        // values from 1 to 100 for these operations.
        val to = minOf(items.size, from + (request["MaxResults"]?.asInt() ?: 100))
        val page = mapper.createObjectNode()
        page.putArray(member).addAll(items.subList(from, to))
        if (to < items.size) page.put("NextToken", to.toString())
        return page
    }

    /** The budget and the stored notification whose members have the requested values. */
    private fun notification(request: JsonNode): Pair<ObjectNode, ObjectNode> {
        val entry = budget(request)
        val wanted = required(request, "Notification")
        val found = entry.withArray("Notifications").map { it as ObjectNode }.firstOrNull { sameNotification(it["Notification"], wanted) }
        return entry to (found ?: throw ServiceError("NotFoundException", "Notification ${show(wanted)} not found"))
    }

    private fun sameNotification(a: JsonNode, b: JsonNode) =
        a.path("NotificationType").asText() == b.path("NotificationType").asText() &&
            a.path("Threshold").asDouble() == b.path("Threshold").asDouble() &&
            a.path("ThresholdType").asText() == b.path("ThresholdType").asText()

    private fun ArrayNode.indexOf(node: JsonNode) = (0 until size()).firstOrNull { get(it) == node } ?: -1

    private fun ArrayNode.contains(node: JsonNode) = indexOf(node) >= 0

    private fun name(entry: JsonNode) = entry["Budget"]["BudgetName"].asText()

    private fun show(node: JsonNode) = node.elements().asSequence().joinToString(" ") { it.asText() }
}

/** Arguments: the port, and the seed file of budgets. */
fun main(args: Array<String>) {
    val port = args[0].toInt()
    BudgetsStandIn(ObjectMapper().readTree(File(args[1]))).start(port)
    println("Budgets stand-in listening on http://127.0.0.1:$port")
}
