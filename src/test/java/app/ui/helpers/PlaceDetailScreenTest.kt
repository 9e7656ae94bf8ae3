/*
 * Opens one restaurant's detail screen in the launched app and checks its effects beyond the UI.
 * These are the visit history and favourites in the database, the intents its buttons start, a
 * stored review with a picked photo, and the link encoded in its QR code. openPlace leaves the
 * scenario open for the caller's use block. started takes the next intent that Robolectric
 * recorded.
 */
package app.ui.helpers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.rallenex.app.MainActivity
import com.rallenex.app.RunningAppTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Bosporus Sofra (g_gRest01 of the stand-ins), opened from the Restaurants category. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaceDetailScreenTest : RunningAppTest() {
    private val db get() = container.databaseProvider.get()

    /**
     * Waiting for a heading that only the detail screen has makes sure the screen is loaded before
     * any test taps.
     */
    private fun openPlace(): ActivityScenario<MainActivity> = launch().also {
        tap("Restaurants")
        tap("Bosporus Sofra")
        waitForText("Opening hours")
    }

    private fun started() = shadowOf(app).nextStartedActivity

    @Test
    fun aPlaceShowsItsSectionsRecordsAVisitStartsItsIntentsAndTakesAFavourite() {
        openPlace().use {
            assertTrue(listOf("Contact", "Amenities", "Payment methods", "Reviews").all(::shown))
            // Opening the place is enough to record the visit; the test polls until this place's
            // id is the only recent one.
            waitFor { runBlocking { db.historyDao().recentVisitIds() } == listOf("g_gRest01") }
            tap("Call")
            with(started()) { assertEquals(Intent.ACTION_DIAL to "tel:030 61234501", action to dataString) }
            tap("Website")
            with(started()) { assertEquals(Intent.ACTION_VIEW to "https://bosporus-sofra.example", action to dataString) }
            tap("Share")
            // Share starts a chooser, so the send intent is read from its EXTRA_INTENT.
            with(started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!) {
                assertEquals(Intent.ACTION_SEND, action)
                assertTrue(getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://placeguide.example/place/g_gRest01"))
            }
            tap("Add to favourites")
            waitFor { runBlocking { db.favoriteDao().allFavoriteIds() } == listOf("g_gRest01") }
        }
    }

    @Test
    fun aSubmittedReviewIsShown() {
        openPlace().use { scenario ->
            tap("Write a review")
            tap("4 stars")
            compose.onNodeWithText("Your comment").performTextInput("Great lahmacun")
            tap("Add photos")
            // Under Robolectric the photo picker never answers on its own, so the test takes the
            // started request and returns one content URI for it.
            scenario.onActivity {
                val picker = shadowOf(it).nextStartedActivityForResult
                shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/1")))
            }
            waitForText("Add photos (1)")
            tap("Submit")
            waitForText("Great lahmacun")
            assertTrue(shown("Guest"))
            // Exactly one review must be stored, carrying the tapped rating and the picked URI.
            val review = runBlocking { db.reviewDao().observeForPlace("g_gRest01").first() }.single()
            assertEquals(4 to listOf("content://media/1"), review.rating to review.photoUris)
        }
    }

    @Test
    fun theQrDialogShowsThePlaceLink() {
        openPlace().use {
            tap("QR code")
            // Opening the dialog adds a second node with the QR code description, so a count of
            // two means the dialog is shown. The last node is the dialog's image.
            waitFor { compose.onAllNodesWithContentDescription("QR code").fetchSemanticsNodes().size == 2 }
            // Native graphics mode lets captureToImage return real pixels.
            val image = compose.onAllNodesWithContentDescription("QR code").onLast().captureToImage().asAndroidBitmap()
            val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
            // The bitmap's ARGB pixels feed zxing's luminance source, and the decoded text must be
            // the place link.
            val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels))))
            assertEquals("https://app.example/place/g_gRest01", decoded.text)
            tap("Close")
            // Closing the dialog leaves a single such node.
            waitFor { compose.onAllNodesWithContentDescription("QR code").fetchSemanticsNodes().size == 1 }
        }
    }
}
