package com.rallenex.app.data.remote

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Overpass API client for fetching POIs from OpenStreetMap.
 */
interface OverpassApi {
    /**
     * Executes an OverpassQL query and returns the raw
     * response. The query is sent as `form`-encoded
     * `data` parameter.
     */
    @FormUrlEncoded
    @POST("api/interpreter")
    suspend fun query(
        @Field("data") query: String,
    ): OverpassResponse

    /**
     * berlinQuery("node[amenity=restaurant]") yields
     * [out:json][timeout:25];(node[amenity=restaurant](52.33,13.08,52.68,13.77););out body 100;
     * which asks for at most 100 elements with a 25-second server timeout.
     */
    companion object {
        /** The system property overpass.baseUrl points the client at another server. */
        val BASE_URL: String get() = System.getProperty("overpass.baseUrl", "https://overpass-api.de/")
        /**
         * The order is south, west, north, east, as OverpassQL bounding boxes require.
         */
        private const val BERLIN_BBOX = "52.33,13.08,52.68,13.77"

        /**
         * OverpassQL query applying the given node filter within Berlin's bounding box.
         */
        fun berlinQuery(
            nodeFilter: String,
        ): String = "[out:json][timeout:25];($nodeFilter($BERLIN_BBOX);)" +
            ";out body 100;"
    }
}
