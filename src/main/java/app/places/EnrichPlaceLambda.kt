/*
 * Refreshes one stored place from the remote details endpoint and writes it back, but only when
 * online, when the place is already cached and when its id starts with "g_". Fresh data replaces
 * the stored entry, but empty optional contact and branding fields fall back to the stored values,
 * and the original addedAt is kept.
 */
package app.places

import app.place.mapping.PlaceMapper
import com.rallenex.app.domain.model.Category

internal class EnrichPlaceLambda(
    private val repository: PlaceRepository,
    private val placeId: String,
) {
    suspend operator fun invoke() {
        if (!repository.connectivity.isOnline()) return
        // Without a stored row there is no category or addedAt to carry over, so nothing is
        // fetched.
        val existing = repository.placeDao.getById(placeId) ?: return
        if (!placeId.startsWith("g_")) return

        val apiKey = "YOUR_GOOGLE_MAPS_API_KEY"
        if (apiKey.isBlank()) return

        // Failures while fetching details are ignored; the cached entry stays as it is.
        runCatching {
            // The remote lookup uses the bare id, so "g_abc" becomes "abc".
            val googlePlaceId = placeId.removePrefix("g_")
            val place = repository.placesApi.placeDetails(googlePlaceId, apiKey)
            val mapped = PlaceMapper.fromPlaceDto(
                dto = place,
                category = Category.fromId(existing.categoryId),
                apiKey = apiKey,
                fetchedAt = System.currentTimeMillis(),
            )
            val refreshed = mapped.copy(
                email = mapped.email ?: existing.email,
                facebook = mapped.facebook ?: existing.facebook,
                instagram = mapped.instagram ?: existing.instagram,
                tiktok = mapped.tiktok ?: existing.tiktok,
                logoUrl = mapped.logoUrl ?: existing.logoUrl,
                halalCertificate = mapped.halalCertificate ?: existing.halalCertificate,
                addedAt = existing.addedAt,
            )
            repository.placeDao.upsert(refreshed)
        }
    }
}
