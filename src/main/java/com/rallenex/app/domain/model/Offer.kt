/*
 * Plain record of one offer; placeId and validUntil may be null.
 */
package com.rallenex.app.domain.model

data class Offer(
    val id: Long,
    val placeId: String?,
    val title: String,
    val description: String,
    val validUntil: Long?,
    val type: String
)
