/*
 * Builds the search tab from three view-model streams: the query text, the results and the stored
 * history. Typing writes straight to vm.query and the keyboard's search action calls submitSearch.
 * Which body is shown depends on both the query and whether results exist.
 */
package app.ui.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import app.place.ui.ComposableLambdaHolder
import app.place.ui.MessageBox
import app.place.ui.PlaceListContent
import app.place.ui.SearchViewModel
import app.place.ui.suggestionItems
import com.rallenex.app.R

/**
 * The search tab: the query field's search action looks the query up in the database and stores
 * it. Below are the places found (the place list body), or, while the field is empty or nothing was
 * searched yet, the stored queries (a tap runs one again) with a button that clears them. A place
 * opens through [onPlaceClick], which receives its id. A null [viewModel] is taken from the
 * program's factory.
 */
@Composable
fun SearchScreen(onPlaceClick: (String) -> Unit, viewModel: SearchViewModel?) {
    val vm = viewModel ?: hiltViewModel<SearchViewModel>()
    val query by vm.query.collectAsState()
    // Kept as a State rather than delegated, because PlaceListContent takes the State itself.
    val results = vm.results.collectAsState()
    val history by vm.history.collectAsState()
    Column(Modifier.fillMaxSize()) {
        // onValueChange writes the MutableStateFlow directly, so the field always shows what
        // vm.query holds; ImeAction.Search puts a search key on the keyboard, which runs onSearch.
        OutlinedTextField(
            value = query,
            onValueChange = { vm.query.value = it },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            placeholder = { ComposableLambdaHolder.searchHintField.invoke(currentComposer, 0) },
            leadingIcon = { ComposableLambdaHolder.topBarNavIcon.invoke(currentComposer, 0) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { vm.submitSearch() }),
        )
        // A blank query shows the history even when old results exist, so clearing the field
        // returns to the stored queries.
        if (query.isNotBlank() && results.value != null) {
            // The non-null value is cast to a list only to test for emptiness.
            if ((results.value as List<*>).isEmpty()) {
                MessageBox(stringResource(R.string.no_results))
            } else {
                // Results use the same list layout as favourites, with 3 as PlaceListContent's
                // last argument.
                LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp),
                    content = PlaceListContent(results, vm, onPlaceClick, 3))
            }
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                // The header with the clear button appears only when history exists;
                // suggestionItems is called either way and gets the view model for taps.
                if (history.isNotEmpty()) item {
                    Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        ComposableLambdaHolder.historyIcon.invoke(currentComposer, 0)
                        Spacer(Modifier.weight(1f))
                        TextButton(vm::clearHistory) { Text(stringResource(R.string.clear_history)) }
                    }
                }
                suggestionItems(history, vm)
            }
        }
    }
}
