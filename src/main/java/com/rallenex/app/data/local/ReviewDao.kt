/*
 * Room contract for reviews: a Flow of one place's reviews, newest first, and a suspending insert
 * of a single review.
 */
package com.rallenex.app.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ReviewDao {

    @Query("SELECT * FROM reviews WHERE placeId = :placeId ORDER BY createdAt DESC")
    fun observeForPlace(placeId: String): Flow<List<ReviewEntity>>

    @Insert
    suspend fun insert(review: ReviewEntity)
}
