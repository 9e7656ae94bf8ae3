/*
 * Lists the orderings for place results; PlaceFilters defaults to POPULAR.
 */
package com.rallenex.app.domain.model

enum class SortOption { POPULAR, NEW, TOP_RATED, NEAREST }
