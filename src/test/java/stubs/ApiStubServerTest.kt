package stubs

import com.rallenex.app.data.remote.AdminApi
import com.rallenex.app.data.remote.Circle
import com.rallenex.app.data.remote.LatLngDto
import com.rallenex.app.data.remote.LocationBias
import com.rallenex.app.data.remote.OverpassApi
import com.rallenex.app.data.remote.PlacesApi
import com.rallenex.app.data.remote.TextSearchRequest
import com.rallenex.app.domain.model.Category
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The stand-in server through the app's own Retrofit interfaces, checking that it really filters. */
class ApiStubServerTest {
    private val server = ApiStubServer().start()
    private inline fun <reified T> api(): T = Retrofit.Builder().baseUrl(server.baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build().create(T::class.java)

    @After fun stop() = server.stop()

    private fun fetch(request: Request.Builder) =
        OkHttpClient().newCall(request.build()).execute().use { "${it.code} ${it.header("Content-Type")}" }

    private fun doner(lat: Double, lng: Double, radius: Double) =
        TextSearchRequest("${Category.DONER.placesQuery} Berlin", LocationBias(Circle(LatLngDto(lat, lng), radius)))

    @Test fun placeSearchMatchesWordsCircleAndMask() = runBlocking {
        val places = api<PlacesApi>()
        val berlin = places.searchText(apiKey = "k", request = doner(52.52, 13.405, 15_000.0)).places
        assertEquals(listOf("gDon01", "gDon02", "gDon03"), berlin.map { it.id })
        assertNull(berlin[0].delivery) // not in the search field mask
        val kreuzberg = places.searchText(apiKey = "k", request = doner(52.49, 13.42, 3_000.0)).places
        assertEquals(listOf("gDon01", "gDon02"), kreuzberg.map { it.id })
        assertEquals(true, places.placeDetails("gDon01", apiKey = "k").delivery)
        // Plain OkHttp for the failing call: a suspend call that throws makes kotlinx.coroutines probe
        // android.os.Build outside Robolectric, which breaks Robolectric tests later in the same JVM.
        val noKey = Request.Builder().url("${server.baseUrl}v1/places:searchText").post("{}".toRequestBody())
        assertEquals("403 application/json; charset=utf-8", fetch(noKey))
        server.useForApp()
        assertEquals("200 image/png", fetch(Request.Builder().url(PlacesApi.photoUrl("places/gDon01/photos/p1", "k"))))
    }

    @Test fun overpassKeepsMatchingNodesInsideTheBox() = runBlocking {
        val mosques = api<OverpassApi>().query(OverpassApi.berlinQuery(Category.MOSQUES.osmFilter)).elements
        assertEquals(listOf(4005L, 4006L), mosques.map { it.id }) // not the church, not the mosque outside Berlin
        assertTrue(mosques.all { it.tags["amenity"] == "place_of_worship" && it.tags["religion"] == "muslim" })
        val shops = """[out:json];(node["shop"]["diet:halal"~"yes|only"](52.33,13.08,52.68,13.77););out body 2;"""
        assertEquals(2, api<OverpassApi>().query(shops).elements.size) // three match; "out body 2" keeps two
    }

    @Test fun adminPlacesFilterByCategory() = runBlocking {
        val admin = api<AdminApi>()
        assertEquals(listOf("adm2", "adm5"), admin.places("doner").map { it.id })
        assertEquals(6, admin.places().size)
        assertTrue(admin.offers().any { (it.validUntil ?: 0) > System.currentTimeMillis() })
    }
}
