/*
 * Adds a photo strip to a lazy list. Each string is handed to Coil's AsyncImage as the image model
 * and loaded asynchronously, and every photo shares the one content description.
 */
package app.place.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

// One rounded, cropped photo of the place per list item
fun LazyListScope.PlacePhotoItems(items: List<String>, description: String?) {
    // An empty list adds no items, and a repeated string shows the same photo twice.
    items(items) { item ->
        AsyncImage(
            item,
            description,
            Modifier.size(280.dp, 180.dp).clip(RoundedCornerShape(16.dp)),
            contentScale = ContentScale.Crop
        )
    }
}
