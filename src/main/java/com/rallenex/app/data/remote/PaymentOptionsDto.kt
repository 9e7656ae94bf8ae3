/*
 * Holds four optional payment-acceptance flags, each defaulting to null when not supplied.
 */
package com.rallenex.app.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentOptionsDto(
    val acceptsCreditCards: Boolean? = null,
    val acceptsDebitCards: Boolean? = null,
    val acceptsCashOnly: Boolean? = null,
    val acceptsNfc: Boolean? = null
)
