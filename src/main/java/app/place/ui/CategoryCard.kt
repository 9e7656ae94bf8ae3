/*
 * Draws one category as a clickable Material card whose inner content comes from
 * ComposeContentLambda.
 */
package app.place.ui

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.rallenex.app.domain.model.Category

/** A category of the home grid: its emoji and label (ComposeContentLambda kind 1) on a clickable card. */
@Composable
fun CategoryCard(category: Category, onClick: () -> Unit) {
    Card(onClick = onClick) {
        // Called with the card's ColumnScope, the current composer and zero changed flags.
        ComposeContentLambda(category, 1)(this, currentComposer, 0)
    }
}
