package com.rallenex.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppContainer
import com.rallenex.app.data.local.PlaceEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app as Android starts it: RalleNexApp and MainActivity from the manifest. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<RalleNexApp>()

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test fun onboardingLeadsHomeAndTheNextStartOpensHome() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Halal in Berlin")
            compose.onNodeWithText("Next").performClick()
            compose.onNodeWithText("Next").performClick()
            compose.onNodeWithText("Start").performClick()
            waitForText("Search halal places")
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Search halal places")
            assertTrue(compose.onAllNodesWithText("Halal in Berlin").fetchSemanticsNodes().isEmpty())
        }
    }

    @Test fun theCategoryGridAndTheBottomBarOpenTheirScreens() {
        val container = app.generatedComponent() as AppContainer
        runBlocking { container.settingsRepositoryProvider.get().setOnboardingSeen(true) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitForText("Search halal places")
            compose.onNodeWithText("Döner").performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Filters").fetchSemanticsNodes().isNotEmpty() }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.onNodeWithText("Map").performClick()
            waitForText("Map 52.52, 13.405, zoom 12.0")
            compose.onNodeWithText("Settings").performClick()
            waitForText("Guest")
            // The chosen language becomes the app's per-app locale.
            compose.onNodeWithText("Deutsch").performScrollTo().performClick()
            compose.waitUntil(10_000) {
                shadowOf(Looper.getMainLooper()).idle()
                AppCompatDelegate.getApplicationLocales().toLanguageTags() == "de"
            }
        }
    }

    @Test fun aPlaceLinkOpensThePlace() {
        val db = (app.generatedComponent() as AppContainer).databaseProvider.get()
        runBlocking {
            db.placeDao().upsert(PlaceEntity(
                "a_adm1", "ADMIN", "Linked Grill", "restaurants", null, 4.5, 3, null, null, null, null, null, null,
                null, "Adalbertstraße 1, Berlin", null, null, null, 52.5, 13.42, emptyList(), null, emptyList(), null,
                emptyList(), null, null, null, null, null, null, null, null, 1L, 1L,
            ))
        }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/place/a_adm1")).setPackage(app.packageName)
        ActivityScenario.launch<MainActivity>(link).use { waitForText("Linked Grill") }
    }
}
