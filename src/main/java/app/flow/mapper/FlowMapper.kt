package app.flow.mapper

import app.place.mapping.toPlace
import app.places.ModeEnum
import app.places.PreferenceKeys
import app.places.SettingsRepository
import com.rallenex.app.data.local.PlaceEntity
import com.rallenex.app.data.local.ReviewEntity
import com.rallenex.app.data.local.SearchHistoryEntity
import com.rallenex.app.domain.model.Review
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

/**
 * A FlowCollector that maps each value according to [mode] and passes the result on to [downstream].
 */
class FlowMapper(val downstream: FlowCollector<Any?>, val mode: Int) : FlowCollector<Any?> {

    // Mode parameters:
    // 0: DataStore state -> its value (a read error is rethrown)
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
    // 13: q0.f_2 packed size -> G2.g_2, or nothing
    // Others: d1.a_2 packed value -> G2.g_2, or nothing

    /** Selects mode 7; [settingsRepository] is not used. */
    constructor(downstream: FlowCollector<Any?>, settingsRepository: SettingsRepository) : this(downstream, 7)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Every mode outside 0 to 13, negative values included, falls to the else branch. Modes 1,
        // 2, 5, 10 and 12 map the same way.
        when (mode) {
            // 0: DataStore state -> its value
            0 -> {
                // A value of any other type fails here with ClassCastException. V_2 rethrows its
                // stored error to the collector, and S or f0_2 end the flow with
                // IllegalStateException.
                val preferences = value as J1.d0_2<*>
                when (preferences) {
                    is J1.V_2<*> -> throw preferences.b
                    is J1.c_2<*> -> {
                        downstream.emit(preferences.b)
                    }
                    is J1.S, is J1.f0_2<*> -> error(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
            }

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
                val preferences = value as N1.b_2
                downstream.emit(
                    preferences.c(PreferenceKeys.flagKey) ?: false
                )

            }

            // 7: Preferences Enum
            7 -> {
                val preferences = value as N1.b_2

                downstream.emit(
                    try {
                        // A missing key becomes "", which valueOf rejects, so missing and unknown
                        // names both reach the catch and yield SYSTEM.
                        ModeEnum.valueOf(preferences.c(PreferenceKeys.modeKey) ?: "")
                    } catch (e: Throwable) {
                        ModeEnum.SYSTEM
                    }
                )

            }

            // 8: Preferences String
            8 -> {
                val preferences = value as N1.b_2
                downstream.emit(preferences.c(PreferenceKeys.stringKey) ?: "")

            }

            // 9: Preferences Boolean
            9 -> {
                val preferences = value as N1.b_2
                downstream.emit(
                    preferences.c(PreferenceKeys.enabledKey) ?: true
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

            // 13: q0.f_2 packed size -> G2.g_2; nothing is emitted when a side is below 0.5
            13 -> {
                val animationDefaultsEntity = (value as q0.f_2).a

                val animationDefaultsMapper = {
                    // Both packed halves are float NaN: the size is unspecified
                    if (animationDefaultsEntity == 9205357640488583168L)
                        G2.g_2.c
                    else {
                        // roundToInt throws on NaN, so non-finite sides become G2.b_2.f instead.
                        // Finite sides round half up, so 2.5f becomes 3.
                        val colorDefaultsCalculator = { x: Float ->
                            if (x.isInfinite() || x.isNaN())
                                G2.b_2.f
                            else
                                G2.a_2(x.roundToInt())
                        }

                        // Both sides must be at least 0.5, so a 0.4 by 10 size emits nothing,
                        // while exactly 0.5 passes and is then rounded to 1.
                        if (q0.f_2.d(animationDefaultsEntity) >= 0.5 && q0.f_2.b(animationDefaultsEntity) >= 0.5)
                            G2.g_2(
                                colorDefaultsCalculator(q0.f_2.d(animationDefaultsEntity)),
                                colorDefaultsCalculator(q0.f_2.b(animationDefaultsEntity))
                            )
                        else
                            null
                    }
                }

                // A null result is dropped, so downstream never receives null in this mode.
                animationDefaultsMapper()?.let { downstream.emit(it) }
            }

            // Others: d1.a_2 packed value -> G2.g_2; nothing is emitted when l(...) holds
            else -> {
                val sizeEntity = (value as d1.a_2).a_3

                val calculator = {
                    if (d1.a_2.l(sizeEntity))
                        null
                    else {
                        // Each side is checked on its own, so one side can be G2.b_2.f while the
                        // other holds a value.
                        G2.g_2(
                            if (d1.a_2.e(sizeEntity)) G2.a_2(d1.a_2.i(sizeEntity)) else G2.b_2.f,
                            if (d1.a_2.d(sizeEntity)) G2.a_2(d1.a_2.h(sizeEntity)) else G2.b_2.f
                        )
                    }
                }

                // When l(...) holds, nothing is emitted for this value.
                calculator()?.let { downstream.emit(it) }

            }
        }
    }
}
