/*
 * Room table prayer_rooms, where an id of 0 means the row is not stored yet, so inserting it
 * generates an id.
 */
package com.rallenex.app.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "prayer_rooms")
data class PrayerRoomEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val address: String?,
    val latitude: Double,
    val longitude: Double
)
