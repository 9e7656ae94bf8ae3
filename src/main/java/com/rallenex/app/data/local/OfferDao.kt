/*
 * Stores offers and streams those expiring after a given time, soonest first; offers with a null
 * validUntil never match.
 */
package com.rallenex.app.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface OfferDao {

    @Query("SELECT * FROM offers WHERE validUntil > :now ORDER BY validUntil")
    fun observeActive(now: Long): Flow<List<OfferEntity>>

    @Insert
    suspend fun insertAll(offers: List<OfferEntity>)
}
