/*
 * Room row for an offer, whose placeId may be null; a null validUntil keeps the offer out of
 * OfferDao.observeActive.
 */
package com.rallenex.app.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "offers")
data class OfferEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val placeId: String?,
    val title: String,
    val description: String,
    val validUntil: Long?,
    val type: String
)
