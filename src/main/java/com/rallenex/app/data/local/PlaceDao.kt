/*
 * Reads, writes and prunes the places table. Methods returning Flow re-emit whenever the table
 * changes, while suspend methods read once.
 */
package com.rallenex.app.data.local

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface PlaceDao {

    @Query("SELECT * FROM places ORDER BY createdAt DESC")
    fun observeAll(): Flow<List<PlaceEntity>>

    /**
     * Emits null while no place has this id, unlike getById, which reads only once.
     */
    @Query("SELECT * FROM places WHERE id = :id LIMIT 1")
    fun observeById(id: String): Flow<PlaceEntity?>

    @Query("SELECT * FROM places WHERE categoryId = :categoryId")
    fun observeByCategory(categoryId: String): Flow<List<PlaceEntity>>

    /**
     * Prefix match: the query "Ca" becomes "Ca%" and matches names or addresses starting with it,
     * ignoring ASCII case. Any % or _ in the query acts as a wildcard.
     */
    @Query("SELECT * FROM places WHERE name LIKE :query || '%' OR address LIKE :query || '%'")
    suspend fun search(query: String): List<PlaceEntity>

    @Upsert
    suspend fun upsertAll(places: List<PlaceEntity>)

    @Upsert
    suspend fun upsert(place: PlaceEntity)

    /**
     * Deletes only rows whose lastUpdated is strictly below the cutoff, so a row equal to it
     * stays.
     */
    @Query("DELETE FROM places WHERE lastUpdated < :olderThan")
    suspend fun pruneStale(olderThan: Long)

    @Query("SELECT * FROM places WHERE id = :id LIMIT 1")
    suspend fun getById(id: String): PlaceEntity?

    @Query("SELECT COUNT(*) FROM places")
    suspend fun count(): Int

    /**
     * Returns the newest places by createdAt, at most limit rows.
     */
    @Query("SELECT * FROM places ORDER BY createdAt DESC LIMIT :limit")
    suspend fun newest(limit: Int): List<PlaceEntity>
}
