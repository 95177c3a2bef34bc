package biz.selrevio.pilot.bu.flight.airroute.model

import biz.selrevio.map.model.LatLng

/**
 * Written for the rebuild (missing from the first commit): one area of a no-fly zone, kept as JSON
 * in Restrict.areas by RestrictConvert; the fields are those of the bundled assets/airport files.
 */
data class RestrictArea(
    val lat: Double,
    val lng: Double,
    val radius: Int,
    val polygonPoints: List<LatLng> = emptyList()
)
