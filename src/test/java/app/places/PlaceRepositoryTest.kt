/*
 * Tests PlaceRepository against an in-memory Room database and a local stub server. Refreshing a
 * category through RefreshCategoryLambda stores the server's places. A failed place search falls
 * back to the other APIs. applyFilters filters and sorts a fixed list. repository builds one
 * Retrofit client per API, pointing the place search at one base URL and the other two APIs at
 * another, so each test chooses which calls can succeed.
 */
package app.places

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.network.ConnectivityMonitor
import com.rallenex.app.setOnline
import com.rallenex.app.data.local.RalleNexDatabase
import com.rallenex.app.data.remote.AdminApi
import com.rallenex.app.data.remote.OverpassApi
import com.rallenex.app.data.remote.PlacesApi
import com.rallenex.app.domain.model.Category
import com.rallenex.app.domain.model.DataSource
import com.rallenex.app.domain.model.Place
import com.rallenex.app.domain.model.PlaceFilters
import com.rallenex.app.domain.model.SortOption
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import stubs.ApiStubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaceRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * allowMainThreadQueries lets the tests read DAOs directly inside runBlocking on the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, RalleNexDatabase::class.java).allowMainThreadQueries().build()

    /**
     * The default base URL targets port 1 on the loopback address, which the fallback test relies
     * on to fail. eachFilterAndSort keeps that default because applyFilters makes no calls.
     */
    private fun repository(placesUrl: String = "http://127.0.0.1:1/", otherUrl: String = placesUrl): PlaceRepository {
        fun retrofit(url: String) = Retrofit.Builder().baseUrl(url)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
        return PlaceRepository(
            db, retrofit(placesUrl).create(PlacesApi::class.java), retrofit(otherUrl).create(OverpassApi::class.java),
            retrofit(otherUrl).create(AdminApi::class.java), ConnectivityMonitor(context), Dispatchers.IO,
        )
    }

    /**
     * Started for each test instance and stopped in close, so every test gets its own server.
     */
    private val stubs = ApiStubServer().start().useForApp()

    init {
        // Marks the context as online before any test runs, because the refresh tests go through
        // the network path.
        setOnline(context)
    }

    @After fun close() {
        db.close()
        stubs.stop()
    }

    @Test fun refreshStoresPlacesFromTheStandIns() = runBlocking {
        // The lambda must report success, and exactly five places must be stored under the doner
        // key.
        assertTrue(RefreshCategoryLambda(repository(stubs.baseUrl), Category.DONER)())
        val stored = db.placeDao().observeByCategory("doner").first()
        assertEquals(setOf("g_gDon01", "g_gDon02", "g_gDon03", "a_adm2", "a_adm5"), stored.map { it.id }.toSet())
        // The stored photo URL points at the stub server's base URL.
        assertTrue(stored.first { it.id == "g_gDon01" }.photoUrls.single().startsWith(stubs.baseUrl))
    }

    @Test fun failedPlaceSearchFallsBackToOverpass() = runBlocking {
        // The place search points at the failing URL while the other two APIs use the server, so
        // the stored ids can only come from those two.
        assertTrue(RefreshCategoryLambda(repository(placesUrl = "http://127.0.0.1:1/", otherUrl = stubs.baseUrl), Category.MOSQUES)())
        val ids = db.placeDao().observeByCategory("mosques").first().map { it.id }.toSet()
        assertEquals(setOf("osm_4005", "osm_4006", "a_adm3"), ids)
    }

    /**
     * The device sits at 52.52, 13.405 and every place shares that longitude, so distance is
     * latitude alone at about 111 km per degree. That puts near at about 0.01 km, unrated at 1.1,
     * mid at 2.2 and far at 8.9.
     */
    @Test fun eachFilterAndSort() {
        val repo = repository()
        val places = listOf(
            place("near", rating = 3.0, lat = 52.5201, addedAt = 3, price = 1, delivery = true),
            place("far", rating = 4.8, lat = 52.60, addedAt = 1, price = 4, wifi = true, certificate = "IZDB"),
            place("mid", rating = 4.0, lat = 52.54, addedAt = 2, parking = true, openNow = true, category = Category.DONER),
            place("unrated", rating = null, lat = 52.53, addedAt = 0, openNow = false),
        )
        // located false passes null coordinates, the case of a device with no position.
        fun ids(filters: PlaceFilters, located: Boolean = true) =
            repo.applyFilters(places, filters, if (located) 52.52 else null, if (located) 13.405 else null).map { it.id }

        // Rating 4.8 and 4.0 pass; 3.0 and a null rating are dropped. Unsorted results here come
        // out highest rating first, with null last.
        assertEquals(listOf("far", "mid"), ids(PlaceFilters(minRating = 4f)))
        // A 3 km limit keeps near, unrated and mid, and drops far at about 8.9 km.
        assertEquals(listOf("mid", "near", "unrated"), ids(PlaceFilters(maxDistanceKm = 3f)))
        // Without a device position, a distance limit drops every place.
        assertEquals(emptyList<String>(), ids(PlaceFilters(maxDistanceKm = 3f), located = false))
        // A null price level passes the limit, so only far, at level 4, is removed.
        assertEquals(listOf("mid", "near", "unrated"), ids(PlaceFilters(maxPriceLevel = 2)))
        // Only a true value passes; both false and null are dropped.
        assertEquals(listOf("mid"), ids(PlaceFilters(openNow = true)))
        assertEquals(listOf("near"), ids(PlaceFilters(delivery = true)))
        assertEquals(listOf("mid"), ids(PlaceFilters(parking = true)))
        assertEquals(listOf("far"), ids(PlaceFilters(wifi = true)))
        assertEquals(listOf("far"), ids(PlaceFilters(certifiedOnly = true)))
        assertEquals(listOf("mid"), ids(PlaceFilters(category = Category.DONER)))

        // NEAREST follows the distances above, so unrated at 1.1 km comes before mid at 2.2 km.
        assertEquals(listOf("near", "unrated", "mid", "far"), ids(PlaceFilters(sort = SortOption.NEAREST)))
        assertEquals(listOf("far", "mid", "near", "unrated"), ids(PlaceFilters(sort = SortOption.TOP_RATED)))
        // NEW orders by addedAt from highest to lowest: 3, 2, 1, 0.
        assertEquals(listOf("near", "mid", "far", "unrated"), ids(PlaceFilters(sort = SortOption.NEW)))
        // POPULAR gives the same order as TOP_RATED for these places, all of which have a null
        // reviewCount.
        assertEquals(listOf("far", "mid", "near", "unrated"), ids(PlaceFilters(sort = SortOption.POPULAR)))
    }

    /**
     * Builds a Place with every field the tests don't set left null or empty. Every place sits at
     * longitude 13.405, so distances depend only on latitude.
     */
    private fun place(
        id: String, rating: Double?, lat: Double, addedAt: Long, price: Int? = null, delivery: Boolean? = null,
        wifi: Boolean? = null, parking: Boolean? = null, openNow: Boolean? = null, certificate: String? = null,
        category: Category = Category.RESTAURANTS,
    ) = Place(
        id = id, source = DataSource.ADMIN, name = id, category = category, description = null, rating = rating,
        reviewCount = null, priceLevel = price, phone = null, website = null, email = null, facebook = null,
        instagram = null, tiktok = null, address = null, postalCode = null, district = null, nearestStation = null,
        latitude = lat, longitude = 13.405, openingHours = emptyList(), openNow = openNow, photoUrls = emptyList(),
        logoUrl = null, paymentMethods = emptyList(), hasParking = parking, hasWifi = wifi, hasDelivery = delivery,
        hasTakeaway = null, acceptsReservations = null, wheelchairAccessible = null, hasHighChairs = null,
        halalCertificate = certificate, addedAt = addedAt,
    )
}
