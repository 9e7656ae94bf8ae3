/*
 * Holds a circle as a center point plus a numeric radius.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Circle(
    val center: LatLngDto,
    val radius: Double
)
