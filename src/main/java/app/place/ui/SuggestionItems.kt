/*
 * Shows search suggestions as list rows. A tap on a row goes back to the search view model, and
 * the view model decides what choosing that suggestion does.
 */
package app.place.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

// One clickable list row per suggestion
fun LazyListScope.suggestionItems(suggestions: List<String>, searchViewModel: SearchViewModel) {
    // Each click passes the exact suggestion string. Duplicate suggestions make separate rows that
    // send the same text. The search icon is decorative, so it has no description.
    items(suggestions) { suggestion ->
        ListItem(
            headlineContent = { Text(suggestion) },
            modifier = Modifier.clickable { searchViewModel.onSuggestionClick(suggestion) },
            leadingContent = { Icon(Icons.Default.Search, contentDescription = null) }
        )
    }
}
