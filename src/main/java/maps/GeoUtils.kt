package maps

import biz.selrevio.map.model.LatLng

/**
 * Written for the rebuild: WayPointViewModel's name for the great-circle distance helper
 * (geo.GeoUtils).
 */
object GeoUtils {
    /** Great-circle distance in metres between [from] and [to]. */
    fun distanceBetween(from: LatLng, to: LatLng): Float = geo.GeoUtils.distance(from, to)
}
