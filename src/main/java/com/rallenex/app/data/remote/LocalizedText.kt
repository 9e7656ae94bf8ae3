/*
 * Holds an optional text and its optional language code, both defaulting to null.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalizedText(
    val text: String? = null,
    val languageCode: String? = null,
)
