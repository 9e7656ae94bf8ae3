/*
 * Dispatches a click by kind. Kind 0 casts owner to a category callback and calls it with value.
 * Any other kind writes value, as a String, into the SearchViewModel's query and then calls
 * submitSearch.
 */
package app.place.ui

import com.rallenex.app.domain.model.Category

/** Kind 0: passes a category to its click handler; else: searches for an entry. */
class ClickActionLambda(
    val kind: Int,
    val owner: Any?,
    val value: Any?
) : Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (this.kind) {
            0 -> {
                val onCategory = this.owner as (Category) -> Unit
                val cat = this.value as Category
                onCategory(cat)
            }
            else -> {
                val vm = this.owner as SearchViewModel
                val entry = this.value as String
                vm.query.value = entry
                vm.submitSearch()
            }
        }
    }
}
