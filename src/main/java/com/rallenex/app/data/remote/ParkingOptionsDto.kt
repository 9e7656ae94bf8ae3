/*
 * Holds three optional parking flags, each defaulting to null when its key is absent.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkingOptionsDto(
    val freeParkingLot: Boolean? = null,
    val paidParkingLot: Boolean? = null,
    val freeStreetParking: Boolean? = null
)
