/*
 * Wraps a single required Circle, which has no default value.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationBias(
    val circle: Circle,
)
