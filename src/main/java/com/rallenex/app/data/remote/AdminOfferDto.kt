/*
 * Offer record. id, title and description have no defaults and must appear in the JSON.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdminOfferDto(
    val id: Long,
    val placeId: String? = null,
    val title: String,
    val description: String,
    val validUntil: Long? = null,
    val type: String = "GENERAL",
)
