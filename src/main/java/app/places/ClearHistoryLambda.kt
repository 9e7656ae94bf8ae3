package app.places

/** Deletes every stored search query. */
internal class ClearHistoryLambda(private val repository: PlaceRepository) {
    suspend operator fun invoke() = repository.historyDao.clearSearchHistory()
}
