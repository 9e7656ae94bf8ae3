package app.place.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shared compiled-form labels, icons and buttons, drawn in a real composition. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenLambdasTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Draw(body: Any) {
        (body as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
    }

    @Test
    fun labelsIconsAndButtonsDraw() {
        val favourite = mutableStateOf<Any?>(true)
        var backClicks = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme {
                Column {
                    Draw(ComposableLambdaHolder.offlineBanner)
                    Draw(ComposableTextLambda(2, 0))
                    Draw(OnboardingButtonLambda({ backClicks++ }, 0))
                    Draw(FavoriteButtonLambda(favourite, 0))
                    Draw(FavoriteButtonLambda(favourite, 1))
                    Draw(OnboardingButtonLambda({}, 1))
                    Draw(OnboardingButtonLambda({}, 2))
                    Row { ScreenLambdas.ConfirmButtonContent.invoke(this, currentComposer, 0) }
                }
            }
        }

        rule.onNodeWithText("You are offline. Showing saved places.").assertExists()
        rule.onNodeWithText("€€").assertExists()
        rule.onNodeWithText("Cancel").assertExists()
        rule.onNodeWithText("Submit").assertExists()
        rule.onNodeWithContentDescription("Map").assertExists()
        rule.onNodeWithContentDescription("Back").performClick()
        assertEquals(1, backClicks)
        rule.onNodeWithContentDescription("Remove from favourites").assertExists()
        rule.onNodeWithText("Close").performClick()
        rule.onNodeWithContentDescription("Add to favourites").assertExists()
    }
}
