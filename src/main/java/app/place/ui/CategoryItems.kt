package app.place.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import com.rallenex.app.domain.model.Category

// One card per category; clicking a card passes its category on
fun LazyGridScope.categoryItems(onCategoryClick: (Category) -> Unit) {
    // Every Category entry is shown, in declaration order, with none filtered out.
    items(Category.entries) { category ->
        CategoryCard(category) { onCategoryClick(category) }
    }
}
