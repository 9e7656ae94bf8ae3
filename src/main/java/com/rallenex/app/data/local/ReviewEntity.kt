/*
 * Room table reviews, indexed on placeId for per-place lookups; photoUris needs a type converter
 * to be stored as a column.
 */
package com.rallenex.app.data.local

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "reviews", indices = [Index("placeId")])
data class ReviewEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val placeId: String,
    val authorName: String,
    val rating: Int,
    val comment: String,
    val photoUris: List<String>,
    val createdAt: Long
)
