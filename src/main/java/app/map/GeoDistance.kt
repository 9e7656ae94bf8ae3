/*
 * Measures distance along the Earth's surface, treating the Earth as a sphere of 6,371 km radius.
 */
package app.map

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object GeoDistance {
    private const val EARTH_RADIUS_METERS = 6_371_000.0

    /** Great-circle (haversine) distance between two points, in metres. */
    fun distanceBetween(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
        // With a = 1, for antipodal points, the result is π × 6,371,000 ≈ 20,015 km, the largest
        // it returns.
        return 2 * EARTH_RADIUS_METERS * asin(sqrt(a))
    }
}
