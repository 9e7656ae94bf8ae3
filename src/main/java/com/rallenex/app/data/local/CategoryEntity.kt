/*
 * Room row in the categories table, keyed by a caller-supplied string id, with a sortOrder value.
 */
package com.rallenex.app.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "categories")
data class CategoryEntity(
    @PrimaryKey val id: String,
    val emoji: String,
    val sortOrder: Int
)
