/*
 * Describes one place as Moshi decodes it from JSON, with nested objects for display text,
 * location, opening hours, photos, address parts and amenity options.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonClass

/**
 * The generated adapter requires id; any other field missing from the JSON takes its default, so
 * absent scalars and objects come out null and absent lists come out empty rather than failing the
 * parse.
 */
@JsonClass(generateAdapter = true)
data class PlaceDto(
    val id: String,
    val displayName: LocalizedText? = null,
    val formattedAddress: String? = null,
    val location: LatLngDto? = null,
    val rating: Double? = null,
    val userRatingCount: Int? = null,
    val priceLevel: String? = null,
    val types: List<String> = emptyList(),
    val nationalPhoneNumber: String? = null,
    val internationalPhoneNumber: String? = null,
    val websiteUri: String? = null,
    val regularOpeningHours: OpeningHoursDto? = null,
    val currentOpeningHours: OpeningHoursDto? = null,
    val photos: List<PhotoDto> = emptyList(),
    val addressComponents: List<AddressComponentDto> = emptyList(),
    val editorialSummary: LocalizedText? = null,
    val delivery: Boolean? = null,
    val takeout: Boolean? = null,
    val reservable: Boolean? = null,
    val parkingOptions: ParkingOptionsDto? = null,
    val paymentOptions: PaymentOptionsDto? = null,
    val accessibilityOptions: AccessibilityOptionsDto? = null,
    val goodForChildren: Boolean? = null
)
