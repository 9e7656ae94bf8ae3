package com.rallenex.app.domain.model

/**
 * A halal place.
 */
data class Place(
    val id: String,
    val source: DataSource,
    val name: String,
    val category: Category,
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

    /** Distance in metres, if known. */
    val distanceMeters: Double? = null,
)
