package biz.selrevio.pilot.bu.flight.airroute.map.utils

import geo.UtmPoint

/**
 * Written for the rebuild (missing from the first commit): the survey grid's names the route view
 * models use: the point tags (BevelRouteViewModel reads S, E and M; the tilt/survey grid also tags
 * the ends of its turnaround extensions SM and ME) and the UTM self-intersection test that
 * FencePolygonViewModel calls.
 */
object Grid {
    /**
     * Tag a grid point carries in LatLng.tag: S the start of a flight line, E its end, M a photo
     * point on the line. With a turnaround extension, S and E are the extended ends and SM/ME the
     * ends of the photographed part between them.
     */
    enum class TagType(val value: String) {
        S("S"),
        E("E"),
        M("M"),
        SM("SM"),
        ME("ME"),
    }

    /**
     * The UTM counterpart of PolygonUtil.isSelfIntersecting: the last vertex joins the first, every
     * pair of non-adjacent edges is tested, and polygons of fewer than 4 vertices never count.
     * Parallel edges count as not crossing; edges touching at an endpoint count as crossing.
     */
    @JvmStatic
    fun isSelfIntersecting(polygon: List<UtmPoint>): Boolean {
        val n = polygon.size
        if (n < 4) return false
        for (i in 0 until n) {
            val p1 = polygon[i]
            val p2 = polygon[(i + 1) % n]
            for (j in i + 1 until n) {
                val nextJ = (j + 1) % n
                // Edges sharing a vertex are skipped.
                if (nextJ == i || j == (i + 1) % n) continue
                if (edgesCross(p1, p2, polygon[j], polygon[nextJ])) return true
            }
        }
        return false
    }

    private fun edgesCross(p1: UtmPoint, p2: UtmPoint, p3: UtmPoint, p4: UtmPoint): Boolean {
        val denominator = (p2.easting - p1.easting) * (p4.northing - p3.northing) -
            (p2.northing - p1.northing) * (p4.easting - p3.easting)
        if (denominator == 0.0) return false
        val t = ((p1.northing - p3.northing) * (p4.easting - p3.easting) -
            (p1.easting - p3.easting) * (p4.northing - p3.northing)) / denominator
        val u = ((p1.northing - p3.northing) * (p2.easting - p1.easting) -
            (p1.easting - p3.easting) * (p2.northing - p1.northing)) / denominator
        return t in 0.0..1.0 && u in 0.0..1.0
    }
}
