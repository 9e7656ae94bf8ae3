package app.place.ui

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.network.ConnectivityMonitor
import app.places.FavoriteRepository
import app.places.PlaceRepository
import app.rewards.RecommendationEngine
import com.rallenex.app.data.local.PlaceEntity
import com.rallenex.app.data.local.RalleNexDatabase
import com.rallenex.app.data.remote.AdminApi
import com.rallenex.app.data.remote.OverpassApi
import com.rallenex.app.data.remote.PlacesApi
import com.rallenex.app.domain.model.Category
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.ApiStubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h2000dp")
class HomeScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val stubs = ApiStubServer().start().useForApp()
    private val db = Room.inMemoryDatabaseBuilder(context, RalleNexDatabase::class.java).build()

    init {
        // The device reports a network with internet access, as a connected phone does.
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    private val places = Retrofit.Builder().baseUrl(stubs.baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build().let {
            PlaceRepository(db, it.create(PlacesApi::class.java), it.create(OverpassApi::class.java),
                it.create(AdminApi::class.java), ConnectivityMonitor(context), Dispatchers.IO)
        }
    private val favorites = FavoriteRepository(db, Dispatchers.IO)

    private fun viewModel() = PlacesViewModel(
        context, places, favorites, RecommendationEngine(places, favorites, db, Dispatchers.IO), ConnectivityMonitor(context),
    )

    @After
    fun close() {
        db.close()
        stubs.stop()
    }

    private val opened = mutableListOf<Any>()

    private fun showHome(vm: PlacesViewModel) {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().setContent {
            HomeScreen({ opened += it }, { opened += it }, { opened += "search" }, { opened += "map" }, vm)
        }
    }

    /** Runs the main looper (where view-model work resumes) until [text] is shown. */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun refreshFillsTheSectionsAndCardsAndCategoriesOpenTheirRoutes() {
        showHome(viewModel())
        waitForText("Popular")
        compose.onNodeWithText("Recommended for you").assertExists()
        compose.onNodeWithText("Top rated").assertExists()
        assertTrue(compose.onAllNodesWithText("Nearby").fetchSemanticsNodes().isEmpty())
        compose.onAllNodesWithText("Bosporus Sofra").onFirst().performClick()
        compose.onNodeWithText("Döner").performClick()
        compose.onNodeWithText("Search halal places").performClick()
        assertEquals(listOf("g_gRest01", Category.DONER, "search"), opened)
    }

    @Test
    fun theHeartTogglesAFavourite() {
        showHome(viewModel())
        waitForText("Popular")
        compose.onAllNodesWithContentDescription("Add to favourites").onFirst().performClick()
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithContentDescription("Remove from favourites").fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals(1, runBlocking { db.favoriteDao().allFavoriteIds() }.size)
    }

    @Test
    fun sectionsHoldAtMostTenAndNearbyNeedsALocation() = runBlocking {
        // Offline, so the view model's own refresh adds no places of the stand-ins.
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        db.placeDao().upsertAll((1..15).map { entity("p$it", 52.50 + it / 1000.0) })
        val vm = viewModel()
        vm.buildSections()
        with(vm.uiState.value) {
            assertTrue(listOf(recommendations, popular, topRated, newest).all { it.size == 10 })
            assertTrue(nearby.isEmpty())
        }
        vm.uiState.value = vm.uiState.value.copy(userLat = 52.515, userLon = 13.4)
        vm.buildSections()
        assertEquals(listOf("p15", "p14", "p13"), vm.uiState.value.nearby.take(3).map { it.id })
        assertEquals(10, vm.uiState.value.nearby.size)
    }

    private fun entity(id: String, lat: Double) = PlaceEntity(
        id, "ADMIN", "Place $id", "restaurants", null, 4.0, 10, null, null, null, null, null, null, null, null, null,
        null, null, lat, 13.4, emptyList(), null, emptyList(), null, emptyList(), null, null, null, null, null, null,
        null, null, 0L, 0L,
    )
}
