/*
 * Holds an optional open-now flag plus weekday description lines, which default to an empty list.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpeningHoursDto(
    val openNow: Boolean? = null,
    val weekdayDescriptions: List<String> = emptyList(),
)
