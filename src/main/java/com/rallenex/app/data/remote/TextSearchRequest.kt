/*
 * Body of the text search request, serialized by Moshi. Only textQuery is required, and the search
 * defaults to twenty results in German.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextSearchRequest(
    val textQuery: String,
    val locationBias: LocationBias? = null,
    val maxResultCount: Int = 20,
    val languageCode: String = "de"
)
