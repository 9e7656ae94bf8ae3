/*
 * Describes one stored place as a Room row in the "places" table, holding its details, contact
 * links, coordinates, amenities and two timestamps. Room can store the List<String> columns only
 * through a registered type converter.
 */
package com.rallenex.app.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key is id alone, not source, so the same id from two sources maps to one row. The
 * nullable flags hold three states: true, false or null.
 */
@Entity(tableName = "places")
data class PlaceEntity(
    @PrimaryKey val id: String,
    val source: String,
    val name: String,
    val categoryId: String,
    val description: String?,
    val rating: Double?,
    val reviewCount: Int?,
    val priceLevel: Int?,
    val phone: String?,
    val website: String?,
    val email: String?,
    val facebook: String?,
    val instagram: String?,
    val tiktok: String?,
    val address: String?,
    val postalCode: String?,
    val district: String?,
    val nearestStation: String?,
    val latitude: Double,
    val longitude: Double,
    val openingHours: List<String>,
    val openNow: Boolean?,
    val photoUrls: List<String>,
    val logoUrl: String?,
    val paymentMethods: List<String>,
    val hasParking: Boolean?,
    val hasWifi: Boolean?,
    val hasDelivery: Boolean?,
    val hasTakeaway: Boolean?,
    val acceptsReservations: Boolean?,
    val wheelchairAccessible: Boolean?,
    val hasHighChairs: Boolean?,
    val halalCertificate: String?,
    val addedAt: Long,
    val cachedAt: Long
)
