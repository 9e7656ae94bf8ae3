package app.ui.helpers

import android.app.Application
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.network.ConnectivityMonitor
import app.place.ui.CategoryPlacesViewModel
import app.places.FavoriteRepository
import app.places.PlaceRepository
import com.rallenex.app.data.local.PlaceEntity
import com.rallenex.app.data.local.RalleNexDatabase
import com.rallenex.app.data.remote.AdminApi
import com.rallenex.app.data.remote.OverpassApi
import com.rallenex.app.data.remote.PlacesApi
import com.rallenex.app.domain.model.Category
import com.rallenex.app.domain.model.PlaceFilters
import com.rallenex.app.domain.model.SortOption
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
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h2000dp")
class CategoryScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, RalleNexDatabase::class.java).build()

    // Offline (the host's default), so opening the category refreshes nothing from the web APIs.
    private val places = Retrofit.Builder().baseUrl("http://127.0.0.1/")
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build().let {
            PlaceRepository(db, it.create(PlacesApi::class.java), it.create(OverpassApi::class.java),
                it.create(AdminApi::class.java), ConnectivityMonitor(context), Dispatchers.IO)
        }

    @After
    fun close() = db.close()

    private fun waitFor(condition: () -> Boolean) =
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aCategoryListsItsPlacesAndAFilterNarrowsThemUntilReset() {
        runBlocking {
            db.placeDao().upsertAll(listOf(entity("a_1", "Wifi Grill", wifi = true), entity("a_2", "Plain Döner", wifi = false)))
        }
        val vm = CategoryPlacesViewModel(context, SavedStateHandle(mapOf("categoryId" to "restaurants")), places, FavoriteRepository(db, Dispatchers.IO))
        val opened = mutableListOf<String>()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().setContent {
            ComposeHelpers.SearchScreen("restaurants", { opened += it }, {}, vm, currentComposer, 0)
        }
        waitFor { shown("Wifi Grill") && shown("Plain Döner") }

        compose.onNodeWithContentDescription("Filters").performClick()
        compose.onNodeWithText("Wi-Fi").performClick()
        compose.onNodeWithText("Apply").performClick()
        waitFor { !shown("Plain Döner") }
        compose.onNodeWithText("Wifi Grill").performClick()
        assertEquals(listOf("a_1"), opened)

        compose.onNodeWithContentDescription("Filters").performClick()
        compose.onNodeWithText("Reset").performClick()
        waitFor { shown("Plain Döner") }
        assertEquals(PlaceFilters(category = Category.RESTAURANTS), vm.filters.value)
    }

    @Test
    fun theSheetHandsTheChosenFiltersToApply() {
        val applied = mutableListOf<PlaceFilters>()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().setContent {
            ComposeHelpers.FilterSheet(PlaceFilters(wifi = true), { applied += it }, {}, currentComposer, 0)
        }
        compose.onNodeWithText("Parking").performClick()
        compose.onNodeWithText("€€").performClick()
        compose.onNodeWithText("Top rated").performClick()
        compose.onNodeWithText("Apply").performClick()
        assertEquals(listOf(PlaceFilters(wifi = true, parking = true, maxPriceLevel = 2, sort = SortOption.TOP_RATED)), applied)
        assertTrue(shown("Minimum rating: —"))
    }

    private fun entity(id: String, name: String, wifi: Boolean) = PlaceEntity(
        id, "ADMIN", name, "restaurants", null, 4.0, 10, null, null, null, null, null, null, null, null, null,
        null, null, 52.5, 13.4, emptyList(), null, emptyList(), null, emptyList(), null, wifi, null, null, null, null,
        null, null, 0L, 0L,
    )
}
