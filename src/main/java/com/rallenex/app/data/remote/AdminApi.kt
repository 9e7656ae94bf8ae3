package com.rallenex.app.data.remote

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Read-only access to places and offers.
 */
interface AdminApi {

    /** Place directory; a null [category] omits the query parameter. */
    @GET("api/places")
    suspend fun places(@Query("category") category: String? = null): List<AdminPlaceDto>

    /** Offer catalogue. */
    @GET("api/offers")
    suspend fun offers(): List<AdminOfferDto>
}
