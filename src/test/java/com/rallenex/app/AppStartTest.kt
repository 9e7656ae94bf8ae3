/*
 * Drives the launched app through its start: the three onboarding pages lead to the home search,
 * and a second launch goes straight to home because finishing onboarding stored the seen flag. A
 * view intent for a place URL opens that place once the place has been written to the database.
 */
package com.rallenex.app

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import com.rallenex.app.data.local.PlaceEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test

/** The start: onboarding to home and the next start, and a place link. */
class AppStartTest : RunningAppTest() {

    @Test fun onboardingLeadsHomeAndTheNextStartOpensHome() {
        launch(onboarded = false).use {
            waitForText("Halal in Berlin")
            tap("Next")
            tap("Next")
            tap("Start")
            waitForText("Search halal places")
        }
        // Passing onboarded = false leaves the setting alone, so this second start shows home only
        // because the run above finished onboarding.
        launch(onboarded = false).use {
            waitForText("Search halal places")
            assertFalse(shown("Halal in Berlin"))
        }
    }

    @Test fun aPlaceLinkOpensThePlace() {
        runBlocking {
            container.databaseProvider.get().placeDao().upsert(PlaceEntity(
                "a_adm1", "ADMIN", "Linked Grill", "restaurants", null, 4.5, 3, null, null, null, null, null, null,
                null, "Adalbertstraße 1, Berlin", null, null, null, 52.5, 13.42, emptyList(), null, emptyList(), null,
                emptyList(), null, null, null, null, null, null, null, null, 1L, 1L,
            ))
        }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://placeguide.example/place/a_adm1")).setPackage(app.packageName)
        ActivityScenario.launch<MainActivity>(link).use { waitForText("Linked Grill") }
    }
}
