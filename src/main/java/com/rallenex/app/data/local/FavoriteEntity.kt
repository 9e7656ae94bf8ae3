/*
 * Room row marking a place as a favorite or, when isWishlist is true, as wishlisted.
 */
package com.rallenex.app.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorites")
data class FavoriteEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val placeId: String,
    val isWishlist: Boolean,
    val addedAt: Long
)
