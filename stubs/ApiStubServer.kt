/*
 * Stand-in for the place-search API (Places API (New)), the Overpass API and the app's admin API:
 * one local HTTP server on 127.0.0.1 that answers their calls from stubs/berlin-places.json, doing
 * the real filtering (query words, location-bias circle and field mask for place search; bounding
 * box, tag filters and result limit for Overpass; category for admin places). Photo media requests
 * get stubs/photo.png. useForApp() points the app's clients at it through the system properties
 * places.baseUrl, overpass.baseUrl and admin.baseUrl, so no run or test reaches the real hosts.
 */
package stubs

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.Normalizer
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

private typealias Json = Map<String, Any?>

class ApiStubServer(dataFile: File = File("stubs/berlin-places.json")) {
    private val json = Moshi.Builder().build().adapter(Any::class.java)

    @Suppress("UNCHECKED_CAST")
    private val data = tidy(json.fromJson(dataFile.readText())) as Map<String, List<Json>>
    private val google = data["google"].orEmpty()
    private val photo = dataFile.resolveSibling("photo.png")
    private val photoNames = google.flatMap { place -> array(place["photos"]).mapNotNull { obj(it)["name"] } }.toSet()
    private var server: HttpServer? = null

    /** "http://127.0.0.1:<port>/", valid once started. */
    val baseUrl: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "ApiStubServer is not started" }.address.port}/"

    /** Binds to 127.0.0.1 on [port] (0 picks a free one) and starts answering. */
    fun start(port: Int = 0): ApiStubServer = apply {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange ->
                try {
                    handle(exchange)
                } catch (e: Exception) {
                    send(exchange, 400, error(400, "Bad request: $e", "INVALID_ARGUMENT"))
                } finally {
                    exchange.close()
                }
            }
            start()
        }
    }

    /** Points the app's Places, Overpass and admin clients at this server. */
    fun useForApp(): ApiStubServer = apply { PROPERTIES.forEach { System.setProperty(it, baseUrl) } }

    /** Stops the server and clears the properties useForApp() set. */
    fun stop() {
        val url = server?.let { baseUrl } ?: return
        PROPERTIES.filter { System.getProperty(it) == url }.forEach { System.clearProperty(it) }
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        val query = form(ex.requestURI.rawQuery)
        val key = ex.requestHeaders.getFirst("X-Goog-Api-Key") ?: query["key"]
        val mask = ex.requestHeaders.getFirst("X-Goog-FieldMask")
        val route = "${ex.requestMethod} $path"
        when {
            path.startsWith("/v1/") && key.isNullOrBlank() ->
                send(ex, 403, error(403, "The request is missing a valid API key.", "PERMISSION_DENIED"))
            path.startsWith("/v1/") && path.endsWith("/media") ->
                photo(ex, path.removePrefix("/v1/").removeSuffix("/media"))
            path.startsWith("/v1/") && mask.isNullOrBlank() ->
                send(ex, 400, error(400, "FieldMask is a required parameter.", "INVALID_ARGUMENT"))
            route == "POST /v1/places:searchText" -> send(ex, 200, searchText(obj(json.fromJson(body(ex))), mask!!))
            route.startsWith("GET /v1/places/") -> {
                val place = google.find { it["id"] == path.removePrefix("/v1/places/") }
                if (place == null) send(ex, 404, error(404, "Place not found: $path", "NOT_FOUND"))
                else send(ex, 200, masked(place, mask!!, ""))
            }
            route == "POST /api/interpreter" -> overpass(ex, form(body(ex))["data"].orEmpty())
            route == "GET /api/places" -> {
                val category = query["category"]
                send(ex, 200, data["admin"].orEmpty().filter { category == null || it["category"] == category })
            }
            route == "GET /api/offers" -> send(ex, 200, data["offers"].orEmpty())
            else -> send(ex, 404, error(404, "Not found: $route", "NOT_FOUND"))
        }
    }

    private fun searchText(request: Json, mask: String): Json {
        val queryWords = words(request["textQuery"] as? String ?: "")
        val circle = obj(obj(request["locationBias"])["circle"])
        val center = circle["center"]?.let { obj(it) }
        val radius = (circle["radius"] as? Number)?.toDouble()
        val max = (request["maxResultCount"] as? Number)?.toInt() ?: 20
        // Places are kept only inside the circle, and query words match word starts. Places API
        // text search instead only biases results toward the location-bias circle and ranks them
        // by relevance.
        val places = google
            .filter { place -> queryWords.all { word -> searchableWords(place).any { it.startsWith(word) } } }
            .filter { center == null || radius == null || metres(center, obj(it["location"])) <= radius }
            .take(max)
            .map { masked(it, mask, "places.") }
        // Like the real service, an empty result is an empty object.
        return if (places.isEmpty()) emptyMap() else mapOf("places" to places)
    }

    /** Words of the name, types, address and summary; a query word matches the start of one. */
    private fun searchableWords(place: Json): List<String> = words(
        listOf(obj(place["displayName"])["text"], array(place["types"]).joinToString(" "), place["formattedAddress"],
            obj(place["editorialSummary"])["text"]).joinToString(" ")
    )

    /** Keeps the top-level fields named in the mask; paths other than "*" must carry [prefix]. */
    private fun masked(place: Json, mask: String, prefix: String): Json {
        val fields = mask.split(",").map { it.trim() }.filter { it == "*" || it.startsWith(prefix) }
            .map { it.removePrefix(prefix).substringBefore('.') }
        return if ("*" in fields) place else place.filterKeys { it in fields }
    }

    // Any sizing parameters are ignored and the same PNG file is sent for every known name,
    // whereas Places API photo media requires maxWidthPx or maxHeightPx and returns a resized
    // image.
    private fun photo(ex: HttpExchange, name: String) {
        if (name !in photoNames) return send(ex, 404, error(404, "Photo not found: $name", "NOT_FOUND"))
        val bytes = photo.readBytes()
        ex.responseHeaders.set("Content-Type", "image/png")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    // Only node statements with a bounding box are understood, and any other part of the query is
    // ignored, unlike the Overpass API, which evaluates the whole query.
    private fun overpass(ex: HttpExchange, query: String) {
        val statements = NODE_STATEMENT.findAll(query).toList()
        if (statements.isEmpty()) return send(ex, 400, mapOf("remark" to "Unsupported query: $query"))
        val limit = OUT_LIMIT.find(query)?.groupValues?.get(1)?.toInt() ?: Int.MAX_VALUE
        val elements = data["overpass"].orEmpty().filter { node -> statements.any { matches(node, it) } }.take(limit)
        send(ex, 200, mapOf("version" to 0.6, "elements" to elements))
    }

    /** Inside the statement's (south,west,north,east) box and passing all its tag conditions. */
    private fun matches(node: Json, statement: MatchResult): Boolean {
        val (south, west, north, east) = statement.groupValues.drop(2).map { it.toDouble() }
        val lat = (node["lat"] as Number).toDouble()
        val lon = (node["lon"] as Number).toDouble()
        val tags = obj(node["tags"])
        return lat in south..north && lon in west..east && TAG_CONDITION.findAll(statement.groupValues[1]).all {
            val (key, op, value) = it.destructured
            val tag = tags[key] as? String
            when (op) {
                "=" -> tag == value
                "~" -> tag != null && Regex(value).containsMatchIn(tag)
                else -> tag != null
            }
        }
    }

    private fun send(ex: HttpExchange, code: Int, body: Any?) {
        val bytes = json.toJson(body).toByteArray()
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun error(code: Int, message: String, status: String) =
        mapOf("error" to mapOf("code" to code, "message" to message, "status" to status))

    private companion object {
        val PROPERTIES = listOf("places.baseUrl", "overpass.baseUrl", "admin.baseUrl")
        val NODE_STATEMENT =
            Regex("""node((?:\[[^\]]*])*)\(\s*([-\d.]+)\s*,\s*([-\d.]+)\s*,\s*([-\d.]+)\s*,\s*([-\d.]+)\s*\)""")
        val TAG_CONDITION = Regex("""\[\s*"?([^"=~\]]+?)"?\s*(?:([=~])\s*"?([^"\]]*)"?\s*)?]""")
        val OUT_LIMIT = Regex("""out\s+body\s+(\d+)""")

        @Suppress("UNCHECKED_CAST")
        fun obj(value: Any?): Json = value as? Json ?: emptyMap()

        fun array(value: Any?): List<Any?> = value as? List<Any?> ?: emptyList()

        fun body(ex: HttpExchange): String = ex.requestBody.readBytes().decodeToString()

        /** Decodes "a=1&b=2" (a query string or a form body). */
        fun form(text: String?): Map<String, String> = text.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            decode(it.substringBefore("=")) to decode(it.substringAfter("=", ""))
        }

        fun decode(text: String): String = URLDecoder.decode(text, Charsets.UTF_8)

        /** Lower-case words without accents, so "Döner" gives "doner" and "meal_takeaway" gives "meal", "takeaway". */
        fun words(text: String): List<String> = Normalizer.normalize(text.lowercase(), Normalizer.Form.NFD)
            .replace(Regex("\\p{M}"), "").split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

        /** Haversine distance in metres between two {latitude, longitude} objects. */
        fun metres(a: Json, b: Json): Double {
            val (lat1, lon1, lat2, lon2) = listOf(a["latitude"], a["longitude"], b["latitude"], b["longitude"])
                .map { Math.toRadians((it as Number).toDouble()) }
            val h = sin((lat2 - lat1) / 2).pow(2) + cos(lat1) * cos(lat2) * sin((lon2 - lon1) / 2).pow(2)
            return 2 * 6_371_000 * asin(sqrt(h))
        }

        /** Whole JSON numbers as Long, so ids and counts are written without ".0". */
        fun tidy(value: Any?): Any? = when (value) {
            is Double -> if (value % 1.0 == 0.0 && abs(value) < 1e15) value.toLong() else value
            is Map<*, *> -> value.mapValues { tidy(it.value) }
            is List<*> -> value.map { tidy(it) }
            else -> value
        }
    }
}

/** Runs the stand-in alone: the first argument is the port (default 0, a free one). */
fun main(args: Array<String>) {
    println(ApiStubServer().start(args.firstOrNull()?.toInt() ?: 0).baseUrl)
}
