package app.ui.sections

import android.app.Application
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.network.ConnectivityMonitor
import app.place.ui.FavoritesViewModel
import app.place.ui.MapViewModel
import app.place.ui.SearchViewModel
import app.places.FavoriteRepository
import app.places.PlaceRepository
import app.ui.chrome.PlaceDetailCategoryCrumb
import com.rallenex.app.data.local.PlaceEntity
import com.rallenex.app.data.local.RalleNexDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.create

/** The search, favourites and map tabs hosted directly, on an in-memory database with two places. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, RalleNexDatabase::class.java).build()
    private val unreachable = Retrofit.Builder().baseUrl("http://127.0.0.1:1/").build()
    private val places = PlaceRepository(db, unreachable.create(), unreachable.create(), unreachable.create(), ConnectivityMonitor(context), Dispatchers.IO)
    private val favorites = FavoriteRepository(db, Dispatchers.IO)
    private val opened = mutableListOf<String>()

    init {
        runBlocking { db.placeDao().upsertAll(listOf(place("a", "Berliner Döner", 52.51, 13.39), place("b", "Halal Markt", 52.48, 13.43))) }
    }

    @After fun close() = db.close()

    private fun show(content: @Composable () -> Unit) =
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().setContent(content = content)

    private fun waitForText(text: String, present: Boolean = true) = compose.waitUntil(5_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() == present
    }

    @Test fun searchFindsAStoredPlaceAndKeepsTheQueryAsASuggestion() {
        show { PlaceDetailSubtitle({ opened += it }, SearchViewModel(places, favorites)) }
        compose.onNode(hasSetTextAction()).performTextInput("döner")
        compose.onNode(hasSetTextAction()).performImeAction()
        waitForText("Berliner Döner")
        compose.onNodeWithText("Berliner Döner").performClick()
        assertEquals(listOf("a"), opened)
        assertEquals(listOf("döner"), history())
        // With the field empty the stored query is offered: a tap runs (and stores) it again, and the history can be cleared.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNodeWithText("döner").performClick()
        compose.waitUntil(5_000) { history() == listOf("döner", "döner") }
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNodeWithText("Clear history").performClick()
        waitForText("döner", present = false)
    }

    private fun history() = runBlocking { db.historyDao().observeSearchHistory().first().map { it.query } }

    @Test fun aFavouriteIsListedAndItsHeartRemovesIt() {
        runBlocking { favorites.setFavorite("b", false) }
        show { PlaceDetailCategoryCrumb({ opened += it }, FavoritesViewModel(places, favorites)) }
        waitForText("Halal Markt")
        compose.onNodeWithText("Berliner Döner").assertDoesNotExist()
        // The heart shows the stored state once it has been read.
        compose.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithContentDescription("Remove from favourites").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithContentDescription("Remove from favourites").performClick()
        waitForText("Halal Markt", present = false)
    }

    @Test fun mapShowsAMarkerPerPlaceAroundBerlinAndATapOpensIt() {
        show { PlaceDetailContent({ opened += it }, MapViewModel(places)) }
        waitForText("Halal Markt")
        compose.onNodeWithText("52.52, 13.405, zoom 12.0", substring = true).assertExists()
        compose.onNodeWithText("Berliner Döner", substring = true).assertExists()
        compose.onNodeWithText("Halal Markt", substring = true).performClick()
        assertEquals(listOf("b"), opened)
    }

    private fun place(id: String, name: String, lat: Double, lng: Double) = PlaceEntity(
        id = id, source = "GOOGLE_PLACES", name = name, categoryId = "restaurants", description = null, rating = null,
        reviewCount = null, priceLevel = null, phone = null, website = null, email = null, facebook = null,
        instagram = null, tiktok = null, address = null, postalCode = null, district = null,
        nearestStation = null, latitude = lat, longitude = lng, openingHours = emptyList(), openNow = null,
        photoUrls = emptyList(), logoUrl = null, paymentMethods = emptyList(), hasParking = null, hasWifi = null,
        hasDelivery = null, hasTakeaway = null, acceptsReservations = null, wheelchairAccessible = null,
        hasHighChairs = null, halalCertificate = null, addedAt = 0, cachedAt = 0,
    )
}
