package app.ui.helpers

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.network.ConnectivityMonitor
import app.place.ui.PlaceDetailViewModel
import app.places.AuthRepository
import app.places.FavoriteRepository
import app.places.PlaceRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.rallenex.app.data.local.PlaceEntity
import com.rallenex.app.data.local.RalleNexDatabase
import com.rallenex.app.data.remote.AdminApi
import com.rallenex.app.data.remote.OverpassApi
import com.rallenex.app.data.remote.PlacesApi
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaceDetailScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, RalleNexDatabase::class.java).build()

    // Offline (the host's default), so the enrichment asks no web API.
    private val places = Retrofit.Builder().baseUrl("http://127.0.0.1/")
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build().let {
            PlaceRepository(db, it.create(PlacesApi::class.java), it.create(OverpassApi::class.java),
                it.create(AdminApi::class.java), ConnectivityMonitor(context), Dispatchers.IO)
        }
    private lateinit var activity: AppCompatActivity

    @Before
    fun showPlace() {
        // Signed out, so a review is stored under "Guest".
        FirebaseAuth.getInstance().signOut()
        runBlocking { db.placeDao().upsert(place) }
        val vm = PlaceDetailViewModel(SavedStateHandle(mapOf("placeId" to "a_1")), places,
            FavoriteRepository(db, Dispatchers.IO), AuthRepository(context, db))
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContent { ComposeHelpers.PlaceDetailScreen("a_1", {}, vm, currentComposer, 0) }
        waitFor { shown("Bosporus Sofra") }
    }

    @After
    fun close() = db.close()

    private fun waitFor(condition: () -> Boolean) =
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun openingAPlaceShowsItsSectionsAndRecordsAVisit() {
        listOf("Contact", "Opening hours", "Mo-Su 11:00-23:00", "Amenities", "Wi-Fi", "Payment methods", "Cash · Card", "Reviews")
            .forEach { compose.onNodeWithText(it).assertExists() }
        waitFor { runBlocking { db.historyDao().recentVisitIds() } == listOf("a_1") }
    }

    @Test
    fun aSubmittedReviewIsShown() {
        compose.onNodeWithText("Write a review").performScrollTo().performClick()
        compose.onNodeWithText("Your comment").performTextInput("Great lahmacun")
        compose.onNodeWithText("Add photos").performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/1")))
        compose.onNodeWithText("Add photos (1)").assertExists()
        compose.onNodeWithText("Submit").performClick()
        waitFor { shown("Great lahmacun") }
        compose.onNodeWithText("Guest").assertExists()
        assertEquals(listOf("content://media/1"), runBlocking { db.reviewDao().observeForPlace("a_1").first() }.single().photoUris)
    }

    @Test
    fun theQrDialogShowsThePlaceLink() {
        compose.onNodeWithContentDescription("QR code").performClick()
        val image = compose.onAllNodesWithContentDescription("QR code").onLast().captureToImage().asAndroidBitmap()
        val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels))))
        assertEquals("https://app.example/place/a_1", decoded.text)
        compose.onNodeWithText("Close").performClick()
        waitFor { compose.onAllNodesWithContentDescription("QR code").fetchSemanticsNodes().size == 1 }
    }

    @Test
    fun callWebsiteAndShareStartTheirIntents() {
        val started = shadowOf(activity)
        compose.onNodeWithContentDescription("Call").performScrollTo().performClick()
        with(started.nextStartedActivity) { assertEquals(Intent.ACTION_DIAL to "tel:+49301234", action to dataString) }
        compose.onNodeWithContentDescription("Website").performScrollTo().performClick()
        with(started.nextStartedActivity) { assertEquals(Intent.ACTION_VIEW to "https://sofra.example", action to dataString) }
        compose.onNodeWithContentDescription("Share").performClick()
        with(started.nextStartedActivity) {
            assertEquals(Intent.ACTION_CHOOSER, action)
            assertEquals(Intent.ACTION_SEND, getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        }
    }

    private val place = PlaceEntity(
        "a_1", "ADMIN", "Bosporus Sofra", "restaurants", "Turkish grill", 4.5, 12, 2, "+49301234", "sofra.example",
        "hallo@sofra.example", null, null, null, "Oranienstraße 1", null, null, null, 52.5, 13.4,
        listOf("Mo-Su 11:00-23:00"), null, emptyList(), null, listOf("Cash", "Card"), true, true, null, null, null,
        null, null, null, 0L, 0L,
    )
}
