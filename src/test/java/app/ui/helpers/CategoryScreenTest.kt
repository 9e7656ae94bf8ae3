/*
 * Drives one category list through its filter sheet: it sorts by nearest, caps the distance with a
 * slider, then resets. Each step checks the on-screen order of five known place names. listed
 * keeps the names currently shown and orders them by the vertical position of each name's first
 * node.
 */
package app.ui.helpers

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import com.rallenex.app.RunningAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w320dp-h2000dp")
class CategoryScreenTest : RunningAppTest() {
    private val doner = listOf("Kiez Döner 36", "Döner Bude Hermannplatz", "Sonnen Kebap Haus", "Döner Ecke Steglitz", "Havel Döner Grill")

    /** The shown places, top to bottom. */
    private fun listed() = doner.filter(::shown).sortedBy { compose.onAllNodesWithText(it).onFirst().fetchSemanticsNode().positionInRoot.y }

    @Test
    fun aCategoryListsItsPlacesAndTheSheetOrdersThemByDistanceAndKeepsThoseNearby() {
        // The device is placed at 52.52, 13.405, the point the distances below are measured from.
        locate(52.52, 13.405)
        launch().use {
            tap("Döner")
            waitFor { doner.all(::shown) }
            tap("Filters")
            tap("Nearest")
            tap("Apply")
            // 2.8, 3.9, 4.6, 9.0 and 13.7 km from the device.
            waitFor { listed() == doner }
            tap("Filters")
            // The second node with a progress action is taken as the distance slider. Setting it
            // to 4 keeps the first two places, at 2.8 and 3.9 km, and drops the one at 4.6.
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[1]
                .performSemanticsAction(SemanticsActions.SetProgress) { it(4f) }
            waitForText("Maximum distance: 4 km")
            tap("Apply")
            waitFor { listed() == doner.take(2) }
            tap("Filters")
            tap("Reset")
            // Reset brings back all five places.
            waitFor { listed().size == 5 }
            tap("Kiez Döner 36")
            waitForText("Opening hours")
        }
    }
}
