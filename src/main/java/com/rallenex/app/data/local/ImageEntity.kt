/*
 * Room row holding one image URL for a place; isLogo separates logos from other images.
 */
package com.rallenex.app.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "images")
data class ImageEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val placeId: String,
    val url: String,
    val isLogo: Boolean
)
