package app.place.ui

import com.rallenex.app.domain.model.Place

/** UI state of the home screen. */
data class HomeUiState(
    val loading: Boolean,
    val refreshing: Boolean,
    val recommendations: List<Place>,
    val popular: List<Place>,
    val newest: List<Place>,
    val topRated: List<Place>,
    val nearby: List<Place>,
    val userLat: Double?,
    val userLon: Double?
)
