/*
 * Reads and writes the favorites table, where each row links a placeId to either the favorites
 * list or the wishlist through isWishlist. observeFavoritePlaces joins to places for whichever
 * list is asked for. The other three methods act only on rows with isWishlist = 0, so wishlist
 * rows are never reported or deleted by them.
 */
package com.rallenex.app.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteDao {

    @Query("SELECT * FROM places JOIN favorites ON places.id = favorites.placeId WHERE favorites.isWishlist = :wishlist")
    fun observeFavoritePlaces(wishlist: Boolean): Flow<List<PlaceEntity>>

    /**
     * Emits true while at least one non-wishlist row exists for the place, and re-emits whenever
     * the favorites table changes.
     */
    @Query("SELECT EXISTS (SELECT ID FROM favorites WHERE placeId = :placeId AND isWishlist = 0)")
    fun observeIsFavorite(placeId: String): Flow<Boolean>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(favorite: FavoriteEntity)

    /**
     * Deletes every favorite row for the place but keeps that place's wishlist rows.
     */
    @Query("DELETE FROM favorites WHERE placeId = :placeId AND isWishlist = 0")
    suspend fun remove(placeId: String)

    // Gibt eine simple Liste der IDs zurück
    @Query("SELECT placeId FROM favorites WHERE isWishlist = 0")
    suspend fun allFavoriteIds(): List<String>
}
