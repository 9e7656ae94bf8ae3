/*
 * Room row for a certificate tied to a place by placeId; id is generated on insert, and validUntil
 * may be null.
 */
package com.rallenex.app.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "certificates")
data class CertificateEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val placeId: String,
    val issuer: String,
    val validUntil: Long?
)
