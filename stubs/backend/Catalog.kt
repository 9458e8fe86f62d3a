// Stand-in for the app's backend (its data side): the postings of data.json and the search over
// them. Every answer is computed from the request and this data; see BackendServer for the HTTP side.
package backend

import com.squareup.moshi.Moshi
import java.text.Normalizer
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Suppress("UNCHECKED_CAST")
class Catalog(json: String) {

    private val root = Json.parse(json) as Map<String, Any?>
    val postings: List<Map<String, Any?>> = root["postings"] as List<Map<String, Any?>>
    val locations: List<Map<String, Any?>> = root["locations"] as List<Map<String, Any?>>
    val reportTypes: List<Map<String, Any?>> = root["reportTypes"] as List<Map<String, Any?>>
    val latestVersion = root["latestVersion"] as String
    val minimumVersion = root["minimumVersion"] as String
    private val types = root["realEstateTypes"] as List<Map<String, Any?>>
    private val operations = (root["operationTypes"] as List<Map<String, Any?>>).associate { it["id"] to it["name"] }
    private val publisherTypes = (root["publisherTypes"] as List<Map<String, Any?>>).associate { it["id"] to it["name"] }
    private val publishers = (root["publishers"] as List<Map<String, Any?>>).associateBy { it["id"] }
    private val featureNames = root["features"] as Map<String, Map<String, String>>
    private val byId = postings.associateBy { it["id"] as String }
    private val locationById = locations.associateBy { it["id"] as String }
    /** "Today" for publication-date filters: the newest publication of the data. */
    private val today: LocalDate = postings.maxOf { LocalDate.parse(it["published"] as String) }

    fun posting(id: String): Map<String, Any?>? = byId[id]

    fun location(id: String): Map<String, Any?>? = locationById[id]

    /** The postings that match every filter of the query, in the asked order. */
    fun search(query: Map<String, String>): List<Map<String, Any?>> {
        val matched = postings.filter { matches(it, query) }
        return sort(matched, query["sort"])
    }

    private fun matches(p: Map<String, Any?>, q: Map<String, String>): Boolean {
        q["operation_type"]?.let { if (p["operation"] != it) return false }
        val types = q.list("real_estate_types")
        val subtypes = q.list("real_estate_subtypes")
        if ((types != null || subtypes != null) && p["type"] !in types.orEmpty() && p["subtype"] !in subtypes.orEmpty()) return false
        val currency = q["price.currency"]
        if (!q.inRange("price", price(p, currency))) return false
        if (!q.inRange("price_with_condo_fees", price(p, currency)?.plus(num(p, "expense") ?: 0.0))) return false
        for (key in listOf("expense", "total_area", "rooms", "bedroom", "bathroom", "garage")) {
            if (!q.inRange(key, num(p, key))) return false
        }
        if (!q.inRange("total_covered_area", num(p, "covered_area"))) return false
        if (!q.inRange("ages", num(p, "age"))) return false
        q.list("age_ranges")?.let { ranges ->
            val age = num(p, "age") ?: return false
            if (ranges.none { r -> r.split("-").let { age >= it[0].toDouble() && (it.size < 2 || it[1].isEmpty() || age <= it[1].toDouble()) } }) return false
        }
        q.list("multimedia")?.let { if (!(p["multimedia"] as List<*>).containsAll(it)) return false }
        q.list("publisher_type")?.let { if (publisher(p)["type"] !in it) return false }
        q.list("publication_date")?.let { values ->
            // days back from today, or the day of the user's last search (dd-MM-yyyy): published since then
            val since = values.minOf { it.toLongOrNull()?.let(today::minusDays) ?: LocalDate.parse(it, LAST_SEARCH_DATE) }
            if (LocalDate.parse(p["published"] as String) < since) return false
        }
        q.list("development.project_stages")?.let { if (p["stage"] !in it) return false }
        val features = p["features"] as Map<String, List<String>>
        for ((key, value) in q) {
            if (key.startsWith("features.") && !features[key.removePrefix("features.")].orEmpty().containsAll(value.split(","))) return false
        }
        q["keyword"]?.let { word ->
            if (listOf(p["title"], p["description"]).none { fold(it as String).contains(fold(word)) }) return false
        }
        val tags = publisher(p)["tags"] as List<*>
        q.list("publisher_tags.contained")?.let { if (!tags.containsAll(it)) return false }
        q.list("publisher_tags.uncontained")?.let { if (it.any { tag -> tag in tags }) return false }
        q.list("location")?.let { ids -> if (ids.none { within(p["location"] as String, it) }) return false }
        q["address"]?.let { text ->
            val place = fold(p["address"] as String + " " + locationName(p["location"] as String))
            if (fold(text).split(" ", ",").filter { it.isNotBlank() }.any { !place.contains(it) }) return false
        }
        val lat = p["lat"] as Double
        val lng = p["lng"] as Double
        if (q["lat"] != null && q["lng"] != null) {
            val km = distanceKm(lat, lng, q["lat"]!!.toDouble(), q["lng"]!!.toDouble())
            if (km > (q["radius"]?.toDouble() ?: 2.0)) return false
        }
        q["polygon"]?.let { if (!insidePolygon(lat, lng, it)) return false }
        return true
    }

    private fun sort(list: List<Map<String, Any?>>, sort: String?): List<Map<String, Any?>> = when (sort) {
        "price_asc" -> list.sortedBy { price(it, "USD") }
        "price_desc" -> list.sortedByDescending { price(it, "USD") }
        "date_desc" -> list.sortedByDescending { it["published"] as String }
        "area_asc" -> list.sortedBy { num(it, "total_area") }
        "area_desc" -> list.sortedByDescending { num(it, "total_area") }
        else -> list.sortedWith(compareBy<Map<String, Any?>> { PLANS.indexOf(it["plan"]) }
            .thenByDescending { it["published"] as String })
    }

    /** The property types with their subtypes, each with its name as metadata. */
    fun realEstateTypes(): Map<String, Any?> {
        fun metadata(t: Map<String, Any?>) = mapOf("id" to t["id"], "translation" to mapOf("singular" to t["name"], "plural" to t["name"]))
        return mapOf("types" to types.map { t ->
            mapOf("id" to t["id"], "metadata" to metadata(t),
                "realEstateSubTypes" to (t["subtypes"] as List<Map<String, Any?>>).map { mapOf("id" to it["id"], "metadata" to metadata(it)) })
        })
    }

    /** Result counts per filter key over the matched postings (a feature category under its id). */
    fun facets(matched: List<Map<String, Any?>>): List<Map<String, Any?>> {
        fun facet(key: String, value: (Map<String, Any?>) -> Any?, label: (String) -> Any?) = mapOf(
            "key" to key,
            "values" to matched.mapNotNull { value(it)?.toString() }.groupingBy { it }.eachCount()
                .entries.sortedBy { it.key }.map { mapOf("id" to it.key, "label" to label(it.key), "count" to it.value) }
        )
        return listOf(
            facet("operation_type", { it["operation"] }) { operations[it] },
            facet("real_estate_type", { it["type"] }) { id -> types.first { t -> t["id"] == id }["name"] },
            facet("publisher_type", { publisher(it)["type"] }) { publisherTypes[it] },
            facet("location", { it["location"] }) { locationName(it) },
            facet("currency", { it["currency"] }) { it },
            facet("rooms", { num(it, "rooms")?.toInt() }) { it },
            facet("bedroom", { num(it, "bedroom")?.toInt() }) { it },
            facet("bathroom", { num(it, "bathroom")?.toInt() }) { it },
            facet("garage", { num(it, "garage")?.toInt() }) { it },
            options("age_ranges", AGE_RANGES, matched),
            options("multimedia", MULTIMEDIA, matched),
            options("publication_date", PUBLICATION_DATES, matched)
        ) + featureNames.map { (category, names) ->
            // A feature category's facet: each feature of it the matched postings have.
            mapOf("key" to category, "values" to matched.flatMap { (it["features"] as Map<String, List<String>>)[category].orEmpty() }
                .groupingBy { it }.eachCount().entries.sortedBy { it.key }.map { mapOf("id" to it.key, "label" to names[it.key], "count" to it.value) })
        }
    }

    /** A facet of named choices, each with the matched postings that a search by it alone keeps. */
    private fun options(key: String, names: Map<String, String>, matched: List<Map<String, Any?>>) = mapOf(
        "key" to key,
        "values" to names.map { (id, label) -> mapOf("id" to id, "label" to label, "count" to matched.count { matches(it, mapOf(key to id)) }) }
            .filter { it["count"] != 0 }
    )

    /** The search configuration: currencies in use (the commonest first), area unit, price steps, plans, features. */
    fun config(): Map<String, Any?> {
        val currencies = postings.groupingBy { it["currency"] as String }.eachCount().entries.sortedByDescending { it.value }
            .map { mapOf("name" to it.key, "code" to it.key, "id" to it.key) }
        val prices = postings.mapNotNull { price(it, currencies.first()["code"] as String) }.sorted()
        return mapOf(
            "currencies" to currencies,
            "defaultCurrency" to currencies.first(),
            "units" to listOf(mapOf("label" to "m\u00b2", "code" to "m2")),
            "price" to (1..4).map { prices[it * (prices.size - 1) / 4].toLong() },
            "priceRange" to mapOf("min" to prices.first().toLong(), "currency" to currencies.first()["code"]),
            "area" to mapOf("value" to postings.mapNotNull { num(it, "total_area") }.maxOrNull()?.toLong()),
            "publicationTypes" to PLANS.map { mapOf("code" to it, "metadata" to null) },
            "featureTypes" to MEASURES.map { (key, type) -> mapOf("id" to type.first, "name" to type.second,
                "unit" to when (key) { "expense" -> currencies.first()["code"]; "total_area", "covered_area" -> "m2"; else -> null }) } +
                featureNames.flatMap { (_, names) -> names.map { (id, name) -> mapOf("id" to id, "name" to name) } }
        )
    }

    /** Postings like this one: same operation and type, nearest price first. */
    fun similar(p: Map<String, Any?>, count: Int): List<Map<String, Any?>> = postings
        .filter { it !== p && it["operation"] == p["operation"] && it["type"] == p["type"] }
        .sortedBy { Math.abs((price(it, "USD") ?: 0.0) - (price(p, "USD") ?: 0.0)) }
        .take(count)

    fun suggestions(text: String): List<Map<String, Any?>> = locations
        .filter { fold(it["name"] as String).contains(fold(text)) }
        .map { mapOf("id" to it["id"], "name" to it["name"], "description" to path(it["id"] as String)) }

    fun children(parent: String?): List<Map<String, Any?>> = locations
        .filter { it["parent"] == parent }
        .map { mapOf("id" to it["id"], "name" to it["name"], "parentId" to it["parent"]) }

    /** The outline of a location: the ring of its bounding box, as [longitude, latitude] points. */
    fun polygon(id: String): Map<String, Any?>? {
        val box = (location(id) ?: return null)["box"] as List<Double>
        val ring = listOf(box[1] to box[0], box[3] to box[0], box[3] to box[2], box[1] to box[2], box[1] to box[0])
        return mapOf("id" to id, "geometry" to mapOf("coordinates" to ring.map { listOf(it.first, it.second) }))
    }

    fun publisher(p: Map<String, Any?>): Map<String, Any?> = publishers.getValue(p["publisher"])

    fun locationName(id: String): String = location(id)?.get("name") as String? ?: id

    private fun path(id: String): String =
        generateSequence(location(id)) { l -> (l["parent"] as String?)?.let { location(it) } }
            .map { it["name"] as String }.joinToString(", ")

    /** True when the location is the place or lies inside it. */
    fun within(locationId: String, placeId: String): Boolean =
        generateSequence(locationId) { location(it)?.get("parent") as String? }.any { it == placeId }

    fun typeName(id: String?): String? = types.firstOrNull { it["id"] == id }?.get("name") as String?

    fun subtypeName(id: String?): String? = types.flatMap { it["subtypes"] as List<Map<String, Any?>> }
        .firstOrNull { it["id"] == id }?.get("name") as String?

    fun operationName(id: String?): String? = operations[id] as String?

    fun publisherTypeName(id: String?): String? = publisherTypes[id] as String?

    fun featureName(category: String, id: String): String? = featureNames[category]?.get(id)

    /** The price in the given currency (none: as published). */
    fun price(p: Map<String, Any?>, currency: String?): Double? {
        val amount = num(p, "price") ?: return null
        return when {
            currency == null || currency == p["currency"] -> amount
            currency == "PEN" -> amount * PEN_PER_USD
            else -> amount / PEN_PER_USD
        }
    }

    companion object {
        const val PEN_PER_USD = 3.8
        private val LAST_SEARCH_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        val PLANS = listOf("EXCLUSIVE", "SUPERHIGHLIGHTED", "HIGHLIGHTED", "SIMPLE")

        /** The measured features of a posting: data key to feature type id and name. */
        val MEASURES = linkedMapOf(
            "total_area" to ("CFT100" to "Area total"), "covered_area" to ("CFT101" to "Area techada"),
            "rooms" to ("CFT1" to "Ambientes"), "bedroom" to ("CFT2" to "Dormitorios"), "bathroom" to ("CFT3" to "Banos"),
            "garage" to ("CFT7" to "Cocheras"), "age" to ("CFT5" to "Antiguedad"), "expense" to ("CFT10" to "Mantenimiento")
        )

        /** The choices of the age, multimedia and publication-date filters, in the forms matches reads. */
        val AGE_RANGES = linkedMapOf("0-0" to "A estrenar", "1-5" to "Hasta 5 años", "6-10" to "De 6 a 10 años",
            "11-20" to "De 11 a 20 años", "21-" to "Más de 20 años")
        val MULTIMEDIA = linkedMapOf("1" to "Video", "4" to "Recorrido 360°", "10" to "Planos")
        val PUBLICATION_DATES = linkedMapOf("1" to "Desde ayer", "7" to "Última semana", "15" to "Últimos 15 días",
            "30" to "Último mes", "45" to "Últimos 45 días")

        fun num(p: Map<String, Any?>, key: String): Double? = (p[key] as Number?)?.toDouble()

        fun fold(text: String): String =
            Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase()

        private fun Map<String, String>.list(key: String): List<String>? =
            get(key)?.split(",")?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }

        private fun Map<String, String>.inRange(key: String, value: Double?): Boolean {
            val from = get("$key.from")?.toDoubleOrNull()
            val until = get("$key.until")?.toDoubleOrNull()
            if (from == null && until == null) return true
            if (value == null) return false
            return (from == null || value >= from) && (until == null || value <= until)
        }

        private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLng = Math.toRadians(lng2 - lng1)
            val a = Math.sin(dLat / 2).let { it * it } +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
            return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        }

        /** polygon is "lat,lng;lat,lng;..."; even-odd ray casting. */
        private fun insidePolygon(lat: Double, lng: Double, polygon: String): Boolean {
            val points = polygon.split(";").map { it.split(",").let { xy -> xy[0].toDouble() to xy[1].toDouble() } }
            var inside = false
            var j = points.size - 1
            for (i in points.indices) {
                val (latI, lngI) = points[i]
                val (latJ, lngJ) = points[j]
                if ((lngI > lng) != (lngJ > lng) && lat < (latJ - latI) * (lng - lngI) / (lngJ - lngI) + latI) inside = !inside
                j = i
            }
            return inside
        }
    }
}

/** JSON of plain maps and lists. */
object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

    fun parse(text: String): Any? = adapter.fromJson(text)

    fun write(value: Any?): String = adapter.toJson(value)
}
