/*
 * Filters a category's places with the given filters, passing the user's latitude and longitude,
 * or nulls when no location is known.
 */
package app.place.ui

import com.rallenex.app.domain.model.Place
import com.rallenex.app.domain.model.PlaceFilters

fun FilteredPlaces(viewModel: CategoryPlacesViewModel, places: List<Place>, filters: PlaceFilters): List<Place> =
    viewModel.userLocation.value.let { viewModel.placesRepository.applyFilters(places, filters, it?.latitude, it?.longitude) }
