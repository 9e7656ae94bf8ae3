/*
 * Runs each Retrofit API interface, with Moshi converters, against a local JDK HttpServer. The
 * server answers every path with whatever body currently holds and records each request as its
 * method, URI, field-mask header and request body. A test sets body before a call, then checks
 * both the parsed result and the recorded request. Fields missing from a response take the
 * adapters' defaults, absent lists read as empty, and unknown JSON fields are skipped.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Each API's call through Retrofit and the hand-written Moshi adapters, against a one-answer local server. */
class ApiJsonTest {
    private var body = ""
    private val requests = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port; the server starts when the test instance is built
     * and stops after the test.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Records the whole request as one line, so a single startsWith or contains can check
        // method, path, mask and body together.
        createContext("/") { ex ->
            requests += ex.requestMethod + " " + ex.requestURI + " " + ex.requestHeaders.getFirst("X-Goog-FieldMask") + " " +
                ex.requestBody.readBytes().decodeToString()
            val bytes = body.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val moshi = Moshi.Builder().build()
    /**
     * Builds a fresh Retrofit for each call, all on the same base URL and Moshi instance.
     */
    private inline fun <reified T> api(): T = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
        .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(T::class.java)

    @After fun stop() = server.stop(0)

    @Test fun placesSearchSendsRequestAndReadsPlaces() = runBlocking {
        body = """{"places":[{"id":"p1","displayName":{"text":"Halal Grill"},"location":{"latitude":52.5,"longitude":13.4},
            "rating":4.5,"userRatingCount":12,"regularOpeningHours":{"weekdayDescriptions":["Monday: 10:00 AM – 10:00 PM"]},
            "photos":[{"name":"places/p1/photos/x"}],"unknownField":1}]}"""
        val request = TextSearchRequest("halal döner Berlin", LocationBias(Circle(LatLngDto(52.52, 13.405), 5000.0)))
        val place = api<PlacesApi>().searchText(apiKey = "k", request = request).places.single()
        assertEquals("Halal Grill", place.displayName?.text)
        assertEquals(12, place.userRatingCount)
        assertEquals(listOf("Monday: 10:00 AM – 10:00 PM"), place.regularOpeningHours?.weekdayDescriptions)
        // types is absent from the JSON and reads as an empty list, not null.
        assertEquals(emptyList<String>(), place.types)
        val sent = requests.single()
        // The search must be a POST carrying PlacesApi's search field mask.
        assertTrue(sent, sent.startsWith("POST /v1/places:searchText ${PlacesApi.SEARCH_FIELD_MASK} "))
        // The body must show the query, the 5000 m radius and a maxResultCount of 20, which the
        // caller never set, so 20 comes from TextSearchRequest's default.
        assertTrue(sent, sent.contains("\"textQuery\":\"halal döner Berlin\"") && sent.contains("\"radius\":5000.0") && sent.contains("\"maxResultCount\":20"))

        body = """{"id":"p1","delivery":true}"""
        assertEquals(true, api<PlacesApi>().placeDetails("p1", "k").delivery)
        // A details call is a GET on the place id that sends the details field mask.
        assertTrue(requests.last().startsWith("GET /v1/places/p1 ${PlacesApi.DETAILS_FIELD_MASK}"))
    }

    @Test fun overpassQueryReadsElementsAndTags() = runBlocking {
        body = """{"version":0.6,"elements":[{"type":"node","id":7,"lat":52.5,"lon":13.4,"tags":{"name":"Imbiss","cuisine":"kebab"}},{"type":"node","id":8}]}"""
        val elements = api<OverpassApi>().query(OverpassApi.berlinQuery("node[cuisine=kebab]")).elements
        assertEquals("kebab", elements[0].tags["cuisine"])
        // Node 8 has no coordinates, so lat reads as null instead of failing.
        assertNull(elements[1].lat)
        // The query is sent form-encoded, with [out:json] URL-encoded inside its data field.
        assertTrue(requests.single().contains("data=%5Bout%3Ajson%5D"))
    }

    @Test fun adminPlacesAndOffersRead() = runBlocking {
        body = """[{"id":"a1","name":"Moschee","category":"mosques","latitude":52.4,"longitude":13.3,"openingHours":["Mo-Su 05:00-22:00"]}]"""
        val place = api<AdminApi>().places("mosques").single()
        assertEquals(listOf("Mo-Su 05:00-22:00"), place.openingHours)
        // addedAt is absent from the JSON and defaults to 0.
        assertEquals(0L, place.addedAt)
        assertTrue(requests.last().startsWith("GET /api/places?category=mosques"))
        body = """[{"id":3,"title":"Rabatt","description":"10 %","validUntil":99}]"""
        val offer = api<AdminApi>().offers().single()
        // type is absent and defaults to GENERAL, and validUntil 99 is read as a Long.
        assertEquals("GENERAL", offer.type)
        assertEquals(99L, offer.validUntil)
    }
}
