/*
 * Records place visits and search terms, and reads both back newest first.
 */
package com.rallenex.app.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryDao {

    @Insert
    suspend fun insertVisit(visit: VisitEntity)

    /**
     * Returns one id per visit, so a place visited three times among the last 15 visits appears
     * three times.
     */
    @Query("SELECT placeId FROM visit_history ORDER BY visitedAt DESC LIMIT 15")
    suspend fun recentVisitIds(): List<String>

    /**
     * Grouping by place lists each visited place once, ordered by its latest visit and capped at
     * 10 places.
     */
    @Query("""
        SELECT * FROM places
        JOIN visit_history ON places.id = visit_history.placeId
        GROUP BY places.id ORDER BY MAX(visit_history.visitedAt) DESC LIMIT 10
    """)
    fun observeVisitedPlaces(): Flow<List<PlaceEntity>>

    @Insert
    suspend fun insertSearch(entry: SearchHistoryEntity)

    /**
     * Streams only the 20 newest searches, and the result is re-emitted after each insert or
     * clear.
     */
    @Query("SELECT * FROM search_history ORDER BY searchedAt DESC LIMIT 20")
    fun observeSearchHistory(): Flow<List<SearchHistoryEntity>>

    @Query("DELETE FROM search_history")
    suspend fun clearSearchHistory()
}
