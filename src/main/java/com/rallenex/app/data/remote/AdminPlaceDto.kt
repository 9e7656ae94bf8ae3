/*
 * Holds one place record as read from remote JSON, which Moshi turns into an immutable data class.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fills absent keys from the defaults, so lists become empty, flags and
 * texts null and addedAt 0L; id, name, category, latitude and longitude have no default, so a
 * payload missing any of them fails to parse rather than yielding a partial place.
 */
@JsonClass(generateAdapter = true)
data class AdminPlaceDto(
    val id: String,
    val name: String,
    val category: String,
    val description: String? = null,
    val rating: Double? = null,
    val reviewCount: Int? = null,
    val priceLevel: Int? = null,
    val phone: String? = null,
    val website: String? = null,
    val email: String? = null,
    val facebook: String? = null,
    val instagram: String? = null,
    val tiktok: String? = null,
    val address: String? = null,
    val postalCode: String? = null,
    val district: String? = null,
    val nearestStation: String? = null,
    val latitude: Double,
    val longitude: Double,
    val openingHours: List<String> = emptyList(),
    val photoUrls: List<String> = emptyList(),
    val logoUrl: String? = null,
    val paymentMethods: List<String> = emptyList(),
    val hasParking: Boolean? = null,
    val hasWifi: Boolean? = null,
    val hasDelivery: Boolean? = null,
    val hasTakeaway: Boolean? = null,
    val acceptsReservations: Boolean? = null,
    val wheelchairAccessible: Boolean? = null,
    val hasHighChairs: Boolean? = null,
    val halalCertificate: String? = null,
    val addedAt: Long = 0L,
)
