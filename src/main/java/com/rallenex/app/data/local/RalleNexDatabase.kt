/*
 * Room database of eleven entity tables at schema version 1. Converters is registered so that
 * entities can hold List<String> values, and each abstract accessor returns the generated DAO for
 * its tables.
 */
package com.rallenex.app.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * exportSchema = false means Room writes no schema file for this version.
 */
@Database(
    entities = [
        CategoryEntity::class,
        PlaceEntity::class,
        PrayerRoomEntity::class,
        ImageEntity::class,
        CertificateEntity::class,
        OfferEntity::class,
        UserEntity::class,
        ReviewEntity::class,
        FavoriteEntity::class,
        VisitEntity::class,
        SearchHistoryEntity::class,
    ],
    version = 1,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class RalleNexDatabase : RoomDatabase() {
    abstract fun placeDao(): PlaceDao
    abstract fun reviewDao(): ReviewDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun historyDao(): HistoryDao
    abstract fun miscDao(): MiscDao
    abstract fun offerDao(): OfferDao
}
