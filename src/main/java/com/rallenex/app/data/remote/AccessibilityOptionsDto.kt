/*
 * Holds the wheelchair-entrance flag from JSON; it is null when the key is absent or null.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccessibilityOptionsDto(
    @Json(name = "wheelchairAccessibleEntrance")
    val wheelchairAccessibleEntrance: Boolean? = null,
)
