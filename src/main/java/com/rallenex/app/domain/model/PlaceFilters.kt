/*
 * Holds place search criteria as an immutable value whose defaults apply no filtering.
 */
package com.rallenex.app.domain.model

data class PlaceFilters(
    val category: Category? = null,
    val minRating: Float = 0f,
    val maxDistanceKm: Float? = null,
    val maxPriceLevel: Int? = null,
    val openNow: Boolean = false,
    val delivery: Boolean = false,
    val parking: Boolean = false,
    val wifi: Boolean = false,
    val certifiedOnly: Boolean = false,
    val sort: SortOption = SortOption.POPULAR
) {
    /**
     * Ignores category and sort, so filters that set only those still report false.
     */
    val isActive: Boolean
        get() = minRating > 0f || maxDistanceKm != null || maxPriceLevel != null ||
                openNow || delivery || parking || wifi || certifiedOnly
}
