package app.flow.mapper

import app.place.mapping.toPlace
import app.places.ThemeMode
import app.places.PreferenceKeys
import app.places.SettingsRepository
import androidx.datastore.preferences.core.Preferences
import com.rallenex.app.data.local.PlaceEntity
import com.rallenex.app.data.local.ReviewEntity
import com.rallenex.app.data.local.SearchHistoryEntity
import com.rallenex.app.domain.model.Review
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * A FlowCollector that maps each value according to [mode] and passes the result on to [downstream].
 */
class FlowMapper(val downstream: FlowCollector<Any?>, val mode: Int) : FlowCollector<Any?> {

    // Mode parameters:
    // 1: List<PlaceEntity> -> List<Place>
    // 2: List<PlaceEntity> -> List<Place>
    // 3: PlaceEntity? -> Place?
    // 4: List<SearchHistoryEntity> -> List<String>
    // 5: List<PlaceEntity> -> List<Place>
    // 6: Preferences Boolean, false when missing
    // 7: Preferences Enum, SYSTEM when missing or unknown
    // 8: Preferences String, empty when missing
    // 9: Preferences Boolean, true when missing
    // 10: List<PlaceEntity> -> List<Place>
    // 11: List<ReviewEntity> -> List<Review>
    // 12: List<PlaceEntity> -> List<Place>
    // Others: nothing is emitted

    /** Selects mode 7; [settingsRepository] is not used. */
    constructor(downstream: FlowCollector<Any?>, settingsRepository: SettingsRepository) : this(downstream, 7)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Modes outside 1 to 12 emit nothing. Modes 1, 2, 5, 10 and 12 map the same way.
        when (mode) {
            // 1: List<PlaceEntity> -> List<Place>
            1 -> {
                // The cast checks only that value is a List. A foreign element fails inside map
                // when it is used.
                downstream.emit((value as List<PlaceEntity>).map { placeEntity ->
                    return@map placeEntity.toPlace()
                })
            }

            // 2: List<PlaceEntity> -> List<Place>
            2 -> {
                downstream.emit((value as List<PlaceEntity>).map { placeEntity ->
                    return@map placeEntity.toPlace()
                })
            }

            // 3: PlaceEntity? -> Place?
            3 -> {
                // A null entity is passed on as null.
                downstream.emit((value as PlaceEntity?)?.toPlace())
            }

            // 4: List<SearchHistoryEntity> -> List<String>
            4 -> {
                downstream.emit((value as List<SearchHistoryEntity>).map { it.query })

            }

            // 5: List<PlaceEntity> -> List<Place>
            5 -> {
                downstream.emit((value as List<PlaceEntity>).map { it.toPlace() })

            }

            // 6: Preferences Boolean
            6 -> {
                val preferences = value as Preferences
                downstream.emit(
                    preferences.get(PreferenceKeys.onboardingSeenKey) ?: false
                )

            }

            // 7: Preferences Enum
            7 -> {
                val preferences = value as Preferences

                downstream.emit(
                    try {
                        // A missing key becomes "", which valueOf rejects, so missing and unknown
                        // names both reach the catch and yield SYSTEM.
                        ThemeMode.valueOf(preferences.get(PreferenceKeys.themeModeKey) ?: "")
                    } catch (e: Throwable) {
                        ThemeMode.SYSTEM
                    }
                )

            }

            // 8: Preferences String
            8 -> {
                val preferences = value as Preferences
                downstream.emit(preferences.get(PreferenceKeys.languageKey) ?: "")

            }

            // 9: Preferences Boolean
            9 -> {
                val preferences = value as Preferences
                downstream.emit(
                    preferences.get(PreferenceKeys.notificationsEnabledKey) ?: true
                )

            }

            // 10: List<PlaceEntity> -> List<Place>
            10 -> {
                downstream.emit((value as List<PlaceEntity>).map { it.toPlace() })

            }

            // 11: List<ReviewEntity> -> List<Review>
            11 -> {
                // An empty list emits an empty list.
                downstream.emit((value as List<ReviewEntity>).map { reviewEntity ->
                    Review(
                        id = reviewEntity.id,
                        placeId = reviewEntity.placeId,
                        authorName = reviewEntity.authorName,
                        rating = reviewEntity.rating,
                        comment = reviewEntity.comment,
                        photoUris = reviewEntity.photoUris,
                        createdAt = reviewEntity.createdAt
                    )
                })


            }

            // 12: List<PlaceEntity> -> List<Place>
            12 -> {
                downstream.emit((value as List<PlaceEntity>).map { it.toPlace() })

            }

        }
    }
}

/** Maps every value of this flow through FlowMapper's [mode]. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<*>.mapped(mode: Int): Flow<T> =
    flow<Any?> { this@mapped.collect(FlowMapper(this, mode)) } as Flow<T>
