/*
 * Room table users, keyed by a string id stored in the uid column; every profile field may be
 * null.
 */
package com.rallenex.app.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "users")
data class UserEntity(
    @PrimaryKey @ColumnInfo(name = "uid") val id: String,
    val displayName: String?,
    val email: String?,
    val photoUrl: String?
)
