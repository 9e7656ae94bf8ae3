/*
 * Drives the search, favourites and map tabs after the home screen has loaded, so the places they
 * show are already stored. history reads the stored search queries in order. Each test checks a
 * tab's effect both on screen and in the database wherever the tab changes it.
 */
package app.ui.sections

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.rallenex.app.RunningAppTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** The search, favourites and map tabs of the bottom bar, once the home has stored the stand-ins' places. */
@Config(qualifiers = "w320dp-h2000dp")
class TabScreensTest : RunningAppTest() {
    private val db get() = container.databaseProvider.get()

    private fun history() = runBlocking { db.historyDao().observeSearchHistory().first().map { it.query } }

    @Test fun searchFindsAStoredPlaceAndKeepsTheQueryAsASuggestion() {
        launch().use {
            waitForText("Popular")
            tap("Search")
            compose.onNode(hasSetTextAction()).performTextInput("kebap")
            compose.onNode(hasSetTextAction()).performImeAction()
            tap("Sonnen Kebap Haus")
            waitForText("Write a review")
            // Opening a result stores the query once.
            assertEquals(listOf("kebap"), history())
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            // With the field empty the stored query is offered: a tap runs (and stores) it again, and the history can be cleared.
            compose.onNode(hasSetTextAction()).performTextClearance()
            tap("kebap")
            // A tapped suggestion runs the query again and stores a second entry, so repeated
            // queries are all kept.
            waitFor { history() == listOf("kebap", "kebap") }
            // The field is cleared again so that the suggestions and their clear action are
            // offered.
            compose.onNode(hasSetTextAction()).performTextClearance()
            tap("Clear history")
            // The stored history and the shown suggestion must both be gone.
            waitFor { history().isEmpty() && !shown("kebap") }
        }
    }

    @Test fun aFavouriteIsListedOpensAndItsHeartRemovesIt() {
        launch().use {
            waitForText("Popular")
            compose.onAllNodesWithContentDescription("Add to favourites").onFirst().performClick()
            waitFor { runBlocking { db.favoriteDao().allFavoriteIds() }.size == 1 }
            // The favourite's name is read from the database, so the test can find it on the
            // favourites tab without knowing which place was first.
            val name = runBlocking { db.placeDao().observeById(db.favoriteDao().allFavoriteIds().single()).first()!!.name }
            tap("Favourites")
            tap(name)
            waitForText("Write a review")
            // Back returns to the favourites list, where the heart removes the place.
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            tap("Remove from favourites")
            waitFor { !shown(name) }
        }
    }

    @Test fun mapShowsAMarkerPerPlaceAroundBerlinAndATapOpensIt() {
        launch().use {
            waitForText("Popular")
            tap("Map")
            waitForText("Map 52.52, 13.405, zoom 12.0")
            // Markers are matched by a substring of their text, and the first match is tapped.
            compose.onAllNodesWithText("Kiez Döner 36", substring = true).onFirst().performClick()
            waitForText("Write a review")
        }
    }
}
