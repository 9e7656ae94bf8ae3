/*
 * Holds one review of a place, tied to it through placeId.
 */
package com.rallenex.app.domain.model

data class Review(
    val id: Long,
    val placeId: String,
    val authorName: String,
    val rating: Int,
    val comment: String,
    val photoUris: List<String>,
    val createdAt: Long
)
