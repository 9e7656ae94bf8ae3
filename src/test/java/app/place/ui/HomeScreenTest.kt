/*
 * Tests the home screen in two ways. The first test runs the launched app end to end at a fixed
 * device location and confirms a favourite tap through the database. The second skips the UI: it
 * stores fifteen places, builds PlacesViewModel directly, and inspects uiState after
 * buildSections.
 */
package app.place.ui

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.rallenex.app.RunningAppTest
import com.rallenex.app.data.local.PlaceEntity
import com.rallenex.app.setOnline
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The screen is 320 by 2000 dp, so more of the lazy home list is composed and its nodes can be
 * found by text.
 */
@Config(qualifiers = "w320dp-h2000dp")
class HomeScreenTest : RunningAppTest() {

    @Test
    fun homeShowsTheStandInsPlacesItsHeartStoresAFavouriteAndTheLocationButtonFillsNearby() {
        locate(52.4995, 13.4185)
        launch().use {
            waitForText("Popular")
            assertTrue(shown("Recommended for you") && shown("Top rated") && shown("Kiez Döner 36"))
            // The Nearby section stays hidden even though a location is set; only the button
            // tapped below fills it.
            assertFalse(shown("Nearby"))
            compose.onAllNodesWithContentDescription("Add to favourites").onFirst().performClick()
            // The click can only be seen through the database, so the test polls until exactly one
            // favourite id is stored.
            waitFor { runBlocking { container.databaseProvider.get().favoriteDao().allFavoriteIds() }.size == 1 }
            tap("Show places near me")
            waitForText("Nearby")
        }
    }

    @Test
    fun sectionsHoldAtMostTenAndNearbyNeedsALocation() = runBlocking {
        // Offline, so the view model's own refresh adds no places of the stand-ins.
        setOnline(app, false)
        // Stores fifteen places one thousandth of a degree apart in latitude: p1 at 52.501 up to
        // p15 at 52.515, all at longitude 13.4.
        container.databaseProvider.get().placeDao().upsertAll((1..15).map { entity("p$it", 52.50 + it / 1000.0) })
        val vm = with(container) {
            PlacesViewModel(app, placeRepositoryProvider.get(), favoriteRepositoryProvider.get(), recommendationEngineProvider.get(), connectivityMonitorProvider.get())
        }
        vm.buildSections()
        with(vm.uiState.value) {
            // With fifteen places available, each section is cut to exactly 10, which shows the
            // cap.
            assertTrue(listOf(recommendations, popular, topRated, newest).all { it.size == 10 })
            // No user position is set yet, so Nearby stays empty.
            assertTrue(nearby.isEmpty())
        }
        // Putting the user at p15's exact position makes p15 the nearest, then p14 and p13, each
        // 0.001 degrees further away.
        vm.uiState.value = vm.uiState.value.copy(userLat = 52.515, userLon = 13.4)
        vm.buildSections()
        assertEquals(listOf("p15", "p14", "p13"), vm.uiState.value.nearby.take(3).map { it.id })
        // Nearby is also cut to 10 of the 15 places.
        assertEquals(10, vm.uiState.value.nearby.size)
    }

    private fun entity(id: String, lat: Double) = PlaceEntity(
        id, "ADMIN", "Place $id", "restaurants", null, 4.0, 10, null, null, null, null, null, null, null, null, null,
        null, null, lat, 13.4, emptyList(), null, emptyList(), null, emptyList(), null, null, null, null, null, null,
        null, null, 0L, 0L,
    )
}
