/*
 * Holds a latitude and longitude pair that Moshi reads and writes.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatLngDto(
    val latitude: Double,
    val longitude: Double
)
