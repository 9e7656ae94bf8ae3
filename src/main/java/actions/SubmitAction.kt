/*
 * Serves as the review dialog's three-argument submit callback: it casts the untyped rating,
 * comment and photo list, passes them to submitReview, then closes the dialog.
 */
package actions

import androidx.compose.runtime.MutableState
import app.place.ui.PlaceDetailViewModel

/**
 * The review dialog's submit: stores the review (rating, comment, photo URIs) through the view model
 * and closes the dialog.
 */
class SubmitAction(
    kind: Int,
    private val viewModel: PlaceDetailViewModel,
    private val showDialog: MutableState<Any?>,
) : (Any?, Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(rating: Any?, comment: Any?, photoUris: Any?) {
        // A null or wrongly typed argument throws here, before the dialog closes.
        viewModel.submitReview(rating as Int, comment as String, photoUris as List<String>)
        showDialog.value = false
    }
}
