/*
 * Holds one photo's name, read and written by a dedicated Moshi adapter.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoDto(
    val name: String
)
