/*
 * Holds one address part: two optional texts and a type list that defaults to empty.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressComponentDto(
    val longText: String? = null,
    val shortText: String? = null,
    val types: List<String> = emptyList(),
)
