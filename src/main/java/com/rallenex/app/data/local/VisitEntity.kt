/*
 * Room table visit_history, holding one row per visit to a place with its timestamp and indexed on
 * placeId.
 */
package com.rallenex.app.data.local

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "visit_history", indices = [Index("placeId")])
data class VisitEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val placeId: String,
    val visitedAt: Long
)
