/*
 * Draws several small Compose UI pieces from one function object, where kind picks the piece and
 * the type that target is cast to. Kind 0 draws a review card from a Review, kind 1 a category
 * tile from a Category, kind 2 a search field that sends taps to a no-argument callback, kind 3 a
 * four-column grid built from a selection callback, and any other kind a title line for a Place.
 * The receiver argument is never read. composerArg must be a Composer, and for kinds 0 to 3
 * flagsArg must be a Number. Every path returns Unit.
 */
package app.place.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.RatingBar
import app.map.ui.MapCallbacks
import com.rallenex.app.domain.model.Category
import com.rallenex.app.domain.model.Place
import com.rallenex.app.domain.model.Review
import java.text.DateFormat
import java.util.Date

/**
 * target is cast only inside invoke, so a target that does not match its kind fails with
 * ClassCastException when the function is called, not when it is built.
 */
class ComposeContentLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (flagsArg as Number).toInt()
                // Skips the body only when bit 0x10 is set, bit 0x01 is clear and the composer is
                // skipping. For example, flags 0x12 masked with 0x11 give 16, so it may skip, but
                // flags 0x13 give 17, so the card is always drawn again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val padded = Modifier.padding(12.dp)
                    composer.runComposable { Column(padded, Arrangement.spacedBy(4.dp), Alignment.Start) {
                    val fullWidth = Modifier.fillMaxWidth(1.0f)
                    // Header row with author name and rating
                    val r = target as Review
                    val authorName = r.authorName
                    // SpaceBetween pushes the name to the start and the rating to the end of the
                    // full-width row.
                    composer.runComposable { Row(fullWidth, Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    composer.runComposable { Text(authorName, style = MaterialTheme.typography.titleMedium) }
                    composer.runComposable { RatingBar(r.rating) }
                    } }
                    // createdAt is read as epoch milliseconds and formatted with the default
                    // locale's date style.
                    val date = DateFormat.getDateInstance().format(Date(r.createdAt))
                    composer.runComposable { Text(date, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall) }
                    // The replace group keeps the optional comment's slots apart from the photo
                    // section that follows. Each start call must be matched by endReplaceGroup on
                    // every path.
                    composer.startReplaceGroup(-1769363182)
                    // A comment that is empty or only whitespace is left out.
                    if (!r.comment.isBlank()) {
                        composer.runComposable { Text(r.comment, style = MaterialTheme.typography.bodyMedium) }
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1769356523)
                    if (r.photoUris.isNotEmpty()) {
                        val photoSpacing = Arrangement.spacedBy(8.dp)
                        composer.startReplaceGroup(-1769352554)
                        // changedInstance compares by identity, so the row content is rebuilt when
                        // a different Review object arrives, or on first composition when the slot
                        // still holds Composer.Empty.
                        val reviewChanged = composer.changedInstance(r)
                        var remembered = composer.rememberedValue()
                        if (reviewChanged || remembered === Composer.Empty) {
                            remembered = MapCallbacks(r, 10)
                            composer.updateRememberedValue(remembered)
                        }
                        val photoContent = remembered as LazyListScope.() -> Unit
                        composer.endReplaceGroup()
                        composer.runComposable { LazyRow(horizontalArrangement = photoSpacing, content = photoContent) }
                    }
                    composer.endReplaceGroup()
                    } }
                }
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (flagsArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The tile fills the cell it is given and centres both of its children.
                    val padded = Modifier.fillMaxSize().padding(10.dp)
                    composer.runComposable { Column(padded, Arrangement.Center, Alignment.CenterHorizontally) {
                    val category = target as Category
                    val emoji = category.emoji
                    composer.runComposable { Text(emoji, style = MaterialTheme.typography.headlineMedium) }
                    composer.runComposable { Spacer(Modifier.height(6.dp)) }
                    // The label is looked up from the category's resource id through this
                    // composer.
                    val label = ui.StringsKt.stringResource(category.labelRes, composer)
                    // Long labels are cut to two lines with an ellipsis.
                    composer.runComposable { Text(label, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 2, style = MaterialTheme.typography.bodySmall) }
                    } }
                }
            }
            2 -> {
                val composer = composerArg as Composer
                val changed = (flagsArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val shape = RoundedCornerShape(16.dp)
                    // Taps anywhere across the field's width call target.
                    val clickableModifier = Modifier.fillMaxWidth(1.0f).clickable(
                        onClick = target as () -> Unit)
                    composer.startReplaceGroup(-1064477343)
                    var remembered = composer.rememberedValue()
                    // There is no key, so the no-op change handler is created once and the same
                    // instance is reused on every recomposition.
                    if (remembered === Composer.Empty) {
                        remembered = { _: String -> }
                        composer.updateRememberedValue(remembered)
                    }
                    // The field is passed positionally with enabled false and readOnly true, so
                    // its text never changes and only the clickable modifier reacts.
                    val onValueChange = remembered as (String) -> Unit
                    composer.endReplaceGroup()
                    // Read-only field; taps go to the click handler
                    composer.runComposable { OutlinedTextField("", onValueChange, clickableModifier, false, true,
                        placeholder = { ComposableLambdaHolder.searchHint(currentComposer, 0) }, leadingIcon = { ComposableLambdaHolder.topBarIcon(currentComposer, 0) },
                        shape = shape) }
                }
            }
            3 -> {
                val composer = composerArg as Composer
                val changed = (flagsArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Four equal columns inside a fixed 200dp height, so more rows than fit must
                    // scroll inside the grid.
                    val cells = GridCells.Fixed(4)
                    val gridModifier = Modifier.fillMaxWidth(1.0f)
                        .height(200.dp)
                    val verticalSpacing = Arrangement.spacedBy(10.dp)
                    val horizontalSpacing = Arrangement.spacedBy(10.dp)
                    composer.startReplaceGroup(-1064432091)
                    val onSelect = target as Function1<*, *>
                    // changed uses equality. The grid content is rebuilt only when the callback
                    // stops being equal to the stored one, or on first composition.
                    val selectChanged = composer.changed(onSelect)
                    var remembered = composer.rememberedValue()
                    if (selectChanged || remembered === Composer.Empty) {
                        remembered = MapCallbacks(onSelect, 13)
                        composer.updateRememberedValue(remembered)
                    }
                    val gridContent = remembered as LazyGridScope.() -> Unit
                    composer.endReplaceGroup()
                    composer.runComposable { LazyVerticalGrid(cells, gridModifier, verticalArrangement = verticalSpacing, horizontalArrangement = horizontalSpacing, content = gridContent) }
                }
            }
            else -> {
                // This branch reads no flags and has no skip check, so it draws the title each
                // time it is invoked.
                val composer = composerArg as Composer
                val place = target as Place
                // The title is the emoji, two spaces, then the name: emoji "X" and name "Cafe"
                // give "X  Cafe".
                val title = place.category.emoji + "  " + place.name
                composer.runComposable { Text(title, Modifier.padding(8.dp), style = MaterialTheme.typography.titleMedium) }
            }
        }
        return Unit
    }
}
