/*
 * Parsed text-search response; absent places decodes to an empty list.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextSearchResponse(val places: List<PlaceDto> = emptyList())
