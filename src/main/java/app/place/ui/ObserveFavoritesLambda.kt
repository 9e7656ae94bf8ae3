package app.place.ui

/** Rebuilds the home sections whenever the favourites change (recommendations leave them out). */
suspend fun ObserveFavoritesLambda(vm: PlacesViewModel) {
    vm.userDataRepository.observeFavorites().collect { vm.buildSections() }
}
