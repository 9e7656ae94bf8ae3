package app.place.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.rallenex.app.domain.model.Category

// Top bar titled with the category's emoji and label
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryTopBar(category: Category, onBack: () -> Unit, menuExpanded: MutableState<Boolean>) {
    // The title joins the emoji and the label with two spaces. The label comes from a string
    // resource, so it follows the app's locale.
    TopAppBar(
        title = { Text("${category.emoji}  ${stringResource(category.labelRes)}") },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // Pressing back only calls onBack; this bar does not navigate by itself.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            // The filter button only sets menuExpanded to true. Nothing here sets it back, so the
            // holder of the state must close the filter sheet.
            PhotoButtonLambda(menuExpanded as MutableState<Any?>, 1)()
        }
    )
}
