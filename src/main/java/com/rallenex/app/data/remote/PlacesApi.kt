/*
 * Declares the Retrofit calls to the Google Places API: a POST text search and a GET for one
 * place's details. Each call sends the API key and a field mask as headers. The companion supplies
 * the base URL, both default masks and a builder for photo media URLs.
 */
package com.rallenex.app.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The search mask prefixes each field with "places." because the search response wraps its results
 * in a places list. The details mask is unprefixed and names exactly the twenty-three keys
 * PlaceDtoJsonAdapter matches, in the same order. The search mask leaves out
 * internationalPhoneNumber, currentOpeningHours, editorialSummary and the service options.
 */
interface PlacesApi {

    /**
     * Callers may omit fieldMask and still pass the request body by name. The mask decides which
     * fields the server returns.
     */
    @POST("v1/places:searchText")
    suspend fun searchText(
        @Header("X-Goog-Api-Key") apiKey: String,
        @Header("X-Goog-FieldMask") fieldMask: String = SEARCH_FIELD_MASK,
        @Body request: TextSearchRequest
    ): TextSearchResponse

    @GET("v1/places/{placeId}")
    suspend fun placeDetails(
        @Path("placeId") placeId: String,
        @Header("X-Goog-Api-Key") apiKey: String,
        @Header("X-Goog-FieldMask") fieldMask: String = DETAILS_FIELD_MASK
    ): PlaceDto

    companion object {
        /** The system property places.baseUrl points the client at another server. */
        val BASE_URL: String get() = System.getProperty("places.baseUrl", "https://places.googleapis.com/")

        // Fields requested by the text search.
        const val SEARCH_FIELD_MASK =
            "places.id,places.displayName,places.formattedAddress,places.location," +
                "places.rating,places.userRatingCount,places.priceLevel,places.types," +
                "places.nationalPhoneNumber,places.websiteUri,places.regularOpeningHours," +
                "places.photos,places.addressComponents"

        // Fields requested for a single place's details.
        const val DETAILS_FIELD_MASK =
            "id,displayName,formattedAddress,location,rating,userRatingCount,priceLevel,types," +
                "nationalPhoneNumber,internationalPhoneNumber,websiteUri," +
                "regularOpeningHours,currentOpeningHours,photos,addressComponents," +
                "editorialSummary,delivery,takeout,reservable," +
                "parkingOptions,paymentOptions,accessibilityOptions,goodForChildren"

        /** Builds a Places photo media URL for a photo resource name. */
        fun photoUrl(photoName: String, apiKey: String, maxWidthPx: Int = 900): String =
            "${BASE_URL}v1/$photoName/media?maxWidthPx=$maxWidthPx&key=$apiKey"
    }
}
