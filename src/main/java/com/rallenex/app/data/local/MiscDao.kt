/*
 * Groups access to prayer rooms, images, categories, certificates and users behind one DAO. Prayer
 * rooms and categories are upserted, so a repeated primary key updates that row. Images are plain
 * inserts with generated ids, so inserting the same list twice stores every image twice.
 * Certificates and users use REPLACE, which deletes a row with a conflicting key and then inserts
 * the new one. With the default id of 0, certificates get a generated id and therefore never
 * conflict.
 */
package com.rallenex.app.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

/* ──────────────────────────────────────────────────────────────
 *  MISC DAO (für Images, Kategorien, Zertifikate, Prayer-Rooms, User)
 * ────────────────────────────────────────────────────────────── */
@Dao
interface MiscDao {

    /* -------------------------------------------------------------------------
     * Prayer Rooms
     * ----------------------------------------------------------------------- */
    @Upsert
    suspend fun upsertPrayerRooms(rooms: List<PrayerRoomEntity>)

    /**
     * Emits the whole prayer_rooms table in no guaranteed order, and re-emits after every upsert.
     */
    @Query("SELECT * FROM prayer_rooms")
    fun observePrayerRooms(): Flow<List<PrayerRoomEntity>>

    /* -------------------------------------------------------------------------
     * Images
     * ----------------------------------------------------------------------- */
    @Insert
    suspend fun insertImages(images: List<ImageEntity>)

    /**
     * Returns logo and non-logo images together in one list; callers tell them apart by isLogo.
     */
    @Query("SELECT * FROM images WHERE placeId = :placeId")
    suspend fun imagesForPlace(placeId: String): List<ImageEntity>

    /* -------------------------------------------------------------------------
     * Categories
     * ----------------------------------------------------------------------- */
    @Upsert
    suspend fun upsertCategories(categories: List<CategoryEntity>)

    /* -------------------------------------------------------------------------
     * Certificates
     * ----------------------------------------------------------------------- */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCertificate(certificate: CertificateEntity)

    /* -------------------------------------------------------------------------
     * Users
     * ----------------------------------------------------------------------- */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertUser(user: UserEntity)

    /**
     * Empties the users table completely, whatever ids it holds.
     */
    @Query("DELETE FROM users")
    suspend fun clearUsers()
}
