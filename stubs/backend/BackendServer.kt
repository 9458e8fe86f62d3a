// Stand-in for the app's backend: a small HTTP server (the JDK's com.sun.net.httpserver) serving
// every call of remote.ApiService under /v1/ from the postings of data.json, with users, tokens,
// leads, reports, alerts, favourites, discarded, contacted and viewed kept per user in memory,
// and the pictures as PNGs it draws. Tests and the start command run it on a free localhost port:
//     val server = BackendServer(); val url = server.start(0)   // "http://127.0.0.1:PORT/v1/"
// maintenance = true answers every call with 503.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO

@Suppress("UNCHECKED_CAST")
class BackendServer(val catalog: Catalog = Catalog(defaultData())) {

    @Volatile
    var maintenance = false

    private var server: HttpServer? = null
    private var host = ""

    private class User(val id: String, val email: String, var password: String) {
        val profile = linkedMapOf<String, Any?>("uuid" to id, "email" to email, "name" to "", "surname" to "", "phone" to "", "cellPhone" to "")
        var notifications = true
        var fcmToken: String? = null
        val favorites = LinkedHashSet<String>()
        val discarded = LinkedHashSet<String>()
        val contacted = LinkedHashSet<String>()
        val viewed = LinkedHashSet<String>()
        val alerts = linkedMapOf<String, MutableMap<String, Any?>>()
    }

    private class Answer(val code: Int, val body: Any?)

    private val users = ConcurrentHashMap<String, User>()
    private val tokens = ConcurrentHashMap<String, User>()
    private val social = ConcurrentHashMap<String, User>()
    private val visits = ConcurrentHashMap<String, AtomicInteger>()
    private val ids = AtomicInteger(1)
    val leads: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())
    val reports: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())
    /** Postings no longer published (their publisher ended them): still served, as FINISHED. */
    val finished: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The push token the app last registered for the account of [email] (a test's check). */
    fun fcmToken(email: String): String? = users[email.lowercase()]?.fcmToken

    /** Starts on the port (0: a free one) of the loopback address; returns the API base URL. */
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend").apply { isDaemon = true } }
        http.start()
        server = http
        host = "http://127.0.0.1:${http.address.port}"
        return "$host/v1/"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.rawPath
            if (path.startsWith("/images/")) return image(exchange, path)
            val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
                .associate { decode(it.substringBefore("=")) to decode(it.substringAfter("=")) }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val request = if (body.isBlank()) emptyMap() else Json.parse(body) as? Map<String, Any?> ?: emptyMap()
            val user = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }
            val answer = if (maintenance) error(503, "The service is under maintenance")
            else route(exchange.requestMethod, path.removePrefix("/v1/").trimEnd('/').split("/"), query, request, user)
            val bytes = Json.write(answer.body).toByteArray()
            exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(answer.code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        } catch (e: Exception) {
            val bytes = Json.write(mapOf("code" to 500, "message" to e.toString())).toByteArray()
            exchange.sendResponseHeaders(500, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    private fun route(method: String, p: List<String>, q: Map<String, String>, body: Map<String, Any?>, user: User?): Answer {
        val call = "$method ${p.getOrNull(0)}"
        return when {
            call == "GET status" -> Answer(200, mapOf("status" to "UP", "minimumVersion" to catalog.minimumVersion))
            call == "GET app" && p.getOrNull(1) == "update" -> update(q["version"])
            call == "GET config" -> Answer(200, catalog.config())
            call == "GET postings" && p.size == 1 -> Answer(200, page(catalog.search(q), q, user))
            call == "GET postings" && p[1] == "facets" -> Answer(200, page(catalog.search(q), q + ("limit" to "0"), user))
            call == "GET postings" && p.size == 2 -> postingDetail(p[1], user)
            call == "GET postings" && p[2] == "recommendations" -> similar(p[1], "recommendations", user)
            call == "GET postings" && p[2] == "disclaimer" -> catalog.posting(p[1])?.let {
                Answer(200, mapOf("disclaimer" to it["disclaimer"]))
            } ?: error(404, "No posting ${p[1]}")
            call == "GET postings" && p[2] == "multileads" -> similar(p[1], "items", user)
            call == "GET postings" && p[2] == "visits" -> catalog.posting(p[1])?.let {
                Answer(200, mapOf("count" to (visits[p[1]]?.get() ?: 0)))
            } ?: error(404, "No posting ${p[1]}")
            call == "POST postings" && p.getOrNull(2) == "leads" -> lead(listOf(p[1]), body, user)
            call == "POST leads" -> lead((body["postingIds"] as List<*>?).orEmpty().map { it.toString() }, body, user)
            call == "GET real-estate-types" -> Answer(200, catalog.realEstateTypes())
            call == "GET locations" && p.size == 1 -> Answer(200, catalog.children(q["parent"]))
            call == "GET locations" && p[1] == "suggestions" -> Answer(200, catalog.suggestions(q["q"].orEmpty()))
            call == "GET locations" && p.getOrNull(2) == "polygon" ->
                catalog.polygon(p[1])?.let { Answer(200, it) } ?: error(404, "No location ${p[1]}")
            call == "GET report-types" -> Answer(200, catalog.reportTypes)
            call == "POST reports" -> report(body, user)
            call == "POST users" && p.size == 1 -> register(body)
            call == "POST users" && p[1] == "login" && p.size == 3 -> socialLogin(p[2], body["token"] as String?)
            call == "POST users" && p[1] == "login" -> login(body)
            call == "POST users" && p[1] == "logout" -> user?.let {
                tokens.values.removeIf { u -> u === it }
                Answer(200, mapOf("email" to it.email))
            } ?: error(401, "Login required")
            call == "POST users" && p[1] in listOf("password", "username") -> {
                val email = body["email"] as String?
                if (email != null && users.containsKey(email.lowercase())) Answer(200, mapOf("email" to email))
                else error(400, "No account for $email")
            }
            call == "POST notifications" && p.getOrNull(1) == "token" && p.size == 3 -> user?.let {
                it.fcmToken = p[2]
                Answer(200, mapOf("token" to p[2]))
            } ?: error(401, "Login required")
            p[0] == "alerts" -> user?.let { alerts(method, p, body, it) } ?: error(401, "Login required")
            p[0] == "users" && p.getOrNull(1) == "me" -> user?.let { me(method, p, q, body, it) } ?: error(401, "Login required")
            else -> error(404, "No call $method /v1/${p.joinToString("/")}")
        }
    }

    private fun error(code: Int, message: String) = Answer(code, mapOf("code" to code, "message" to message))

    private fun update(version: String?): Answer {
        fun parts(v: String) = v.split(".").map { it.toIntOrNull() ?: 0 }
        fun older(a: String, b: String) = parts(a).zip(parts(b)).firstOrNull { it.first != it.second }?.let { it.first < it.second } ?: false
        val type = when {
            version == null -> null
            older(version, catalog.minimumVersion) -> "FORCED"
            older(version, catalog.latestVersion) -> "FLEXIBLE"
            else -> null
        }
        return Answer(200, mapOf("updateType" to type, "latestVersion" to catalog.latestVersion))
    }

    private fun credential(user: User): Map<String, Any?> {
        val token = UUID.randomUUID().toString()
        tokens[token] = user
        return mapOf("accessToken" to token, "refreshToken" to UUID.randomUUID().toString(), "tokenType" to "bearer",
            "userId" to user.id, "email" to user.email)
    }

    private fun login(body: Map<String, Any?>): Answer {
        val user = users[(body["email"] as String? ?: "").lowercase()]
        return if (user != null && user.password == body["password"]) Answer(200, credential(user))
        else error(401, "Wrong email or password")
    }

    /** A Google or Facebook token names its account here (the stand-in can't ask the network); the first one makes it. */
    private fun socialLogin(network: String, token: String?): Answer {
        if (network !in listOf("google", "facebook") || token.isNullOrBlank()) return error(401, "No $network sign-in")
        val user = social.computeIfAbsent("$network:$token") { User("u" + ids.getAndIncrement(), "", "") }
        return Answer(200, credential(user))
    }

    private fun register(body: Map<String, Any?>): Answer {
        val email = (body["email"] as String? ?: "").trim().lowercase()
        val password = body["password"] as String? ?: ""
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) || password.length < 6) return error(400, "Invalid email or password")
        val user = User("u" + ids.getAndIncrement(), email, password)
        if (users.putIfAbsent(email, user) != null) return error(409, "$email already has an account")
        return Answer(201, credential(user))
    }

    private fun me(method: String, p: List<String>, q: Map<String, String>, body: Map<String, Any?>, user: User): Answer {
        val list = when (p.getOrNull(2)) {
            "favorites" -> user.favorites
            "discarded" -> user.discarded
            "contacted" -> user.contacted
            "viewed" -> user.viewed
            else -> null
        }
        return when {
            list != null && p.size == 4 -> {
                if (catalog.posting(p[3]) == null) return error(404, "No posting ${p[3]}")
                if (method == "DELETE") list.remove(p[3]) else list.add(p[3])
                Answer(200, mapOf("postingId" to p[3], p[2] to (method != "DELETE")))
            }
            list != null -> Answer(200, page(list.reversed().mapNotNull { catalog.posting(it) }, q, user, hideDiscarded = false))
            p.getOrNull(2) == "password" -> {
                val new = body["newPassword"] as String? ?: ""
                if (body["currentPassword"] != user.password) error(409, "The current password is wrong")
                else if (new.length < 6) error(400, "The new password is too short")
                else { user.password = new; Answer(200, profile(user)) }
            }
            p.getOrNull(2) == "subscriptions" -> {
                if (method == "PUT") user.notifications = body["enabled"] as Boolean? ?: user.notifications
                Answer(200, profile(user))
            }
            method == "PUT" -> {
                body.filterKeys { it in listOf("name", "surname", "phone", "cellPhone") }.forEach { (k, v) -> user.profile[k] = v }
                Answer(200, profile(user))
            }
            else -> Answer(200, profile(user))
        }
    }

    private fun profile(user: User) = user.profile + ("subscriptions" to mapOf("enabled" to user.notifications))

    private fun alerts(method: String, p: List<String>, body: Map<String, Any?>, user: User): Answer {
        val alert = p.getOrNull(1)?.let { user.alerts[it] ?: return error(404, "No alert $it") }
        return when {
            method == "GET" && alert == null -> Answer(200, user.alerts.values.toList())
            method == "POST" -> {
                val filter = body["postingId"] as String? ?: return error(400, "An alert needs a filter")
                val id = "a" + ids.getAndIncrement()
                val created = linkedMapOf<String, Any?>("id" to id, "postingId" to filter,
                    "description" to ((body["description"] as String?)?.takeIf { it.isNotBlank() } ?: "Alerta $id"),
                    "checked" to true, "frequency" to (body["frequency"] ?: "1"))
                user.alerts[id] = created
                Answer(201, created)
            }
            method == "PUT" && alert != null -> {
                body.filterKeys { it in listOf("checked", "frequency", "description") }.forEach { (k, v) -> alert[k] = v }
                Answer(200, alert)
            }
            method == "DELETE" && alert != null -> Answer(200, user.alerts.remove(p[1]))
            else -> Answer(200, alert)
        }
    }

    private fun lead(postingIds: List<String>, body: Map<String, Any?>, user: User?): Answer {
        val email = body["email"] as String? ?: ""
        if (postingIds.isEmpty() || postingIds.any { catalog.posting(it) == null }) return error(404, "No posting $postingIds")
        if (!email.contains("@")) return error(400, "An email is required")
        val id = ids.getAndIncrement()
        postingIds.forEach { leads.add(body + mapOf("id" to id, "postingId" to it, "userId" to user?.id)) }
        user?.contacted?.addAll(postingIds)
        return Answer(201, mapOf("id" to id.toString(), "leadId" to id.toString(), "postingIds" to postingIds))
    }

    private fun report(body: Map<String, Any?>, user: User?): Answer {
        val postingId = body["postingId"]?.toString()
        val reason = body["reasonId"]?.toString()
        if (postingId == null || catalog.posting(postingId) == null) return error(404, "No posting $postingId")
        if (catalog.reportTypes.none { it["id"] == reason }) return error(400, "No report type $reason")
        val id = ids.getAndIncrement()
        reports.add(body + mapOf("id" to id, "userId" to user?.id))
        return Answer(201, mapOf("id" to id))
    }

    private fun postingDetail(id: String, user: User?): Answer {
        val p = catalog.posting(id) ?: return error(404, "No posting $id")
        visits.computeIfAbsent(id) { AtomicInteger() }.incrementAndGet()
        user?.viewed?.let { it.remove(id); it.add(id) }
        return Answer(200, detail(p, user))
    }

    private fun similar(id: String, key: String, user: User?): Answer {
        val p = catalog.posting(id) ?: return error(404, "No posting $id")
        return Answer(200, mapOf(key to catalog.similar(p, 4).map { detail(it, user) + mapOf("postingId" to it["id"], "address" to it["address"]) }))
    }

    /** A results page: the postings in the mini form, paging and facets of the whole match. */
    private fun page(all: List<Map<String, Any?>>, q: Map<String, String>, user: User?, hideDiscarded: Boolean = true): Map<String, Any?> {
        val matched = if (user != null && hideDiscarded) all.filter { it["id"] !in user.discarded } else all
        val limit = q["limit"]?.toIntOrNull() ?: 20
        val page = (q["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val items = if (limit <= 0) emptyList() else matched.drop((page - 1) * limit).take(limit)
        return mapOf(
            "result" to items.map { mini(it, user) },
            "paging" to mapOf("total" to matched.size, "page" to page, "limit" to limit,
                "totalPages" to if (limit <= 0) 0 else (matched.size + limit - 1) / limit),
            "facets" to catalog.facets(matched)
        )
    }

    private fun metadata(name: String?) = mapOf("translation" to mapOf("singular" to name, "plural" to name))

    /** The posting as the detail call gives it (field names of BSREPosting). */
    private fun detail(p: Map<String, Any?>, user: User?): Map<String, Any?> {
        val id = p["id"] as String
        val publisher = catalog.publisher(p)
        val location = catalog.location(p["location"] as String)!!
        fun place(l: Map<String, Any?>?): Map<String, Any?>? = l?.let {
            mapOf("id" to it["id"], "name" to it["name"], "parent" to place((it["parent"] as String?)?.let { pid -> catalog.location(pid) }))
        }
        val features = Catalog.MEASURES.mapNotNull { (key, type) -> feature(type.first, type.second, p[key]) } + (p["features"] as Map<String, List<String>>).flatMap { (category, list) ->
            list.map { feature(it, catalog.featureName(category, it), "1")!! }
        }
        val count = (p["pictures"] as Number).toInt()
        val phones = listOfNotNull(mapOf("number" to p["phone"], "type" to "PHONE"),
            if (p["whatsapp"] == true) mapOf("number" to p["phone"], "type" to "WHATSAPP") else null)
        val price = (p["price"] as Number).toLong()
        return mapOf(
            "id" to id,
            "title" to p["title"],
            "description" to p["description"],
            "url" to "$host/postings/$id",
            "internalCode" to "AV-$id",
            "statuses" to listOf(if (id in finished) "FINISHED" else "ONLINE"),
            "contactInfo" to mapOf("contactName" to publisher["name"], "emails" to listOf("${publisher["id"]}@agents.example"), "phone" to phones),
            "pictures" to (1..count).map { n ->
                mapOf("id" to "$id-$n", "order" to n, "url" to "$host/images/$id/$n.png",
                    "sizes" to listOf(mapOf("url" to "$host/images/$id/$n.png", "size" to "360x270")),
                    // a posting with a floor plan ("10") has it as its last picture
                    "multimediaType" to mapOf("id" to if (n == count && "10" in p["multimedia"] as List<*>) "10" else "2", "order" to "1"))
            },
            "videos" to (p["multimedia"] as List<String>).filter { it != "10" }.map { kind ->
                mapOf("videoId" to "$id-v$kind", "url" to "$host/images/$id/v$kind.png", "multimediaType" to mapOf("id" to kind))
            },
            "publisher" to mapOf("id" to publisher["id"], "name" to publisher["name"], "approved" to true, "premier" to publisher["premier"],
                "publisherType" to mapOf("id" to publisher["type"], "metadata" to metadata(catalog.publisherTypeName(publisher["type"] as String))),
                "tags" to (publisher["tags"] as List<*>).map { mapOf("id" to it) },
                "logos" to listOf(mapOf("url" to "$host/images/${publisher["id"]}/logo.png"))),
            "realEstateType" to mapOf("id" to p["type"], "metadata" to metadata(catalog.typeName(p["type"] as String))),
            "realEstateSubtype" to p["subtype"]?.let { mapOf("id" to it, "metadata" to metadata(catalog.subtypeName(it as String))) },
            "postingType" to mapOf("postingType" to if (p["operation"] == "3") "DEVELOPMENT" else "PROPERTY"),
            "priceOperationTypes" to listOf(mapOf(
                "operationType" to mapOf("id" to p["operation"], "name" to catalog.operationName(p["operation"] as String)),
                "prices" to listOf(mapOf("amount" to price.toString(), "currency" to p["currency"], "formattedAmount" to "${p["currency"]} %,d".format(price)))
            )),
            "publication" to mapOf("beginDate" to p["published"], "endDate" to null, "onHold" to false,
                "publicationPlan" to mapOf("name" to p["plan"], "publicationPlanId" to (Catalog.PLANS.indexOf(p["plan"]) + 1).toString(),
                    "publicationAreas" to listOf(mapOf("type" to p["plan"])))),
            "features" to features,
            "location" to mapOf("location" to place(location), "address" to mapOf("name" to p["address"]),
                "postingGeolocation" to mapOf("visibility" to "EXACT", "geolocation" to mapOf("latitude" to p["lat"], "longitude" to p["lng"]))),
            "tags" to listOfNotNull(if (user?.contacted?.contains(id) == true) mapOf("tagId" to 3) else null,
                if (user?.viewed?.contains(id) == true) mapOf("tagId" to 5) else null),
            "projectStageId" to p["stage"],
            "favorite" to (user?.favorites?.contains(id) == true),
            "discarded" to (user?.discarded?.contains(id) == true)
        )
    }

    private fun feature(id: String, name: String?, value: Any?): Map<String, Any?>? = value?.let {
        mapOf("featureType" to mapOf("id" to id, "code" to id, "name" to name), "value" to ((it as? Number)?.toLong()?.toString() ?: it.toString()))
    }

    /** The posting as the search lists it (field names of PostingMini). */
    private fun mini(p: Map<String, Any?>, user: User?): Map<String, Any?> {
        val d = detail(p, user)
        return mapOf(
            "posting_id" to d["id"], "title" to d["title"], "description" to d["description"], "url" to d["url"],
            "statuses" to d["statuses"], "real_estate_type" to d["realEstateType"], "real_estate_subtype" to d["realEstateSubtype"],
            "tags" to d["tags"], "price_operation_types" to d["priceOperationTypes"], "location" to d["location"],
            "contact_info" to d["contactInfo"], "features" to d["features"], "videos" to d["videos"], "publisher" to d["publisher"],
            "publication" to d["publication"], "posting_type" to d["postingType"], "favorite" to d["favorite"],
            "discarded" to d["discarded"], "has_whatsapp" to (p["whatsapp"] == true), "pictures" to d["pictures"],
            "projectStageId" to p["stage"]
        )
    }

    /** A small picture of one colour per posting, darker for later pictures. */
    private fun image(exchange: HttpExchange, path: String) {
        val parts = path.removePrefix("/images/").split("/")
        val hue = (parts[0].hashCode() and 0xffff) / 65535f
        val shade = 1f - 0.12f * ((parts.getOrNull(1)?.filter { it.isDigit() }?.toIntOrNull() ?: 1) % 5)
        val picture = BufferedImage(48, 36, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply { color = Color.getHSBColor(hue, 0.5f, shade); fillRect(0, 0, 48, 36); dispose() }
        val bytes = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
        exchange.responseHeaders.set("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

        /** data.json shipped beside this file (a class-path resource, else read from stubs/backend). */
        fun defaultData(): String =
            BackendServer::class.java.getResourceAsStream("/backend/data.json")?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: java.io.File("stubs/backend/data.json").readText()

        @JvmStatic
        fun main(args: Array<String>) {
            val url = BackendServer().start(args.firstOrNull()?.toInt() ?: 0)
            println("backend: $url")
            Thread.currentThread().join()
        }
    }
}
