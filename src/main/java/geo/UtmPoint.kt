/*
 * Holds a point on a UTM plane and converts between that plane and latitude/longitude with the
 * transverse Mercator series on the WGS-84 ellipsoid. Both directions share the companion's
 * constants. toUtm projects a list through fromLatLng, either all onto one given zone or each onto
 * its own, and toLatLng runs the inverse series from the stored zone. GeoUtils.area passes the
 * first point's zone so that its shoelace sum stays on a single plane. The sign of the zone
 * carries the hemisphere through both directions.
 */
package geo

import biz.selrevio.map.model.LatLng

/**
 * A point on the WGS-84 UTM plane. The zone follows LatLng.getUTMZone(): southern-hemisphere zones
 * are negative and use the 10,000 km false northing.
 */
data class UtmPoint(@JvmField val easting: Double, @JvmField val northing: Double, @JvmField val zone: Int?) {

    /** Planar distance in metres. */
    fun distanceTo(other: UtmPoint): Double = Math.hypot(easting - other.easting, northing - other.northing)

    /** The zone must be set. */
    fun toLatLng(): LatLng {
        val z = zone!!
        // Strips the false northing only for negative zones, undoing fromLatLng. For example, a
        // southern point stored with northing 9,000,000 gets y = -1,000,000, a metre distance
        // south of the equator.
        val y = if (z < 0) northing - FALSE_NORTHING_SOUTH else northing
        val x = easting - FALSE_EASTING
        // mu is the rectifying latitude: y/K0 divided by the same leading coefficient that
        // meridianArc multiplies phi by.
        val mu = y / K0 / (A * (1 - E2 / 4 - 3 * E2 * E2 / 64 - 5 * E2 * E2 * E2 / 256))
        val e1 = (1 - Math.sqrt(1 - E2)) / (1 + Math.sqrt(1 - E2))
        // phi1 is the footpoint latitude, whose meridian arc equals y/K0, found from mu by the
        // series in e1.
        val phi1 = mu + (3 * e1 / 2 - 27 * Math.pow(e1, 3.0) / 32) * Math.sin(2 * mu) +
            (21 * e1 * e1 / 16 - 55 * Math.pow(e1, 4.0) / 32) * Math.sin(4 * mu) +
            (151 * Math.pow(e1, 3.0) / 96) * Math.sin(6 * mu) +
            (1097 * Math.pow(e1, 4.0) / 512) * Math.sin(8 * mu)
        val sin = Math.sin(phi1)
        val cos = Math.cos(phi1)
        val tan = Math.tan(phi1)
        val c1 = EP2 * cos * cos
        val t1 = tan * tan
        val n1 = A / Math.sqrt(1 - E2 * sin * sin)
        val r1 = A * (1 - E2) / Math.pow(1 - E2 * sin * sin, 1.5)
        val d = x / (n1 * K0)
        val lat = phi1 - (n1 * tan / r1) * (d * d / 2 -
            (5 + 3 * t1 + 10 * c1 - 4 * c1 * c1 - 9 * EP2) * Math.pow(d, 4.0) / 24 +
            (61 + 90 * t1 + 298 * c1 + 45 * t1 * t1 - 252 * EP2 - 3 * c1 * c1) * Math.pow(d, 6.0) / 720)
        // Longitude is measured from the stored zone's central meridian, so the result depends on
        // using the same zone the point was projected with.
        val lon = centralMeridian(z) + (d - (1 + 2 * t1 + c1) * Math.pow(d, 3.0) / 6 +
            (5 - 2 * c1 + 28 * t1 - 3 * c1 * c1 + 8 * EP2 + 24 * t1 * t1) * Math.pow(d, 5.0) / 120) / cos
        return LatLng(Math.toDegrees(lat), Math.toDegrees(lon))
    }

    companion object {
        private const val A = 6378137.0
        private const val F = 1 / 298.257223563
        private const val K0 = 0.9996
        private const val E2 = F * (2 - F)
        private const val EP2 = E2 / (1 - E2)
        private const val FALSE_EASTING = 500000.0
        private const val FALSE_NORTHING_SOUTH = 10000000.0

        /** Converts each point on the plane of the given zone; a null zone uses each point's own zone. */
        @JvmStatic
        fun toUtm(points: List<LatLng>, zone: Int?): ArrayList<UtmPoint> {
            val result = ArrayList<UtmPoint>(points.size)
            for (point in points) {
                result.add(fromLatLng(point.latitude, point.longitude, zone ?: point.utmZone))
            }
            return result
        }

        /**
         * Zone 31 gives 31·6 - 183 = 3 degrees; abs makes the southern zone -31 share that
         * meridian.
         */
        private fun centralMeridian(zone: Int): Double = Math.toRadians(Math.abs(zone) * 6.0 - 183)

        private fun meridianArc(phi: Double): Double {
            val e4 = E2 * E2
            val e6 = e4 * E2
            return A * ((1 - E2 / 4 - 3 * e4 / 64 - 5 * e6 / 256) * phi -
                (3 * E2 / 8 + 3 * e4 / 32 + 45 * e6 / 1024) * Math.sin(2 * phi) +
                (15 * e4 / 256 + 45 * e6 / 1024) * Math.sin(4 * phi) -
                (35 * e6 / 3072) * Math.sin(6 * phi))
        }

        private fun fromLatLng(latitude: Double, longitude: Double, zone: Int): UtmPoint {
            val phi = Math.toRadians(latitude)
            val sin = Math.sin(phi)
            val cos = Math.cos(phi)
            val tan = Math.tan(phi)
            val n = A / Math.sqrt(1 - E2 * sin * sin)
            val t = tan * tan
            val c = EP2 * cos * cos
            // a is the longitude offset from the central meridian in radians times cos φ, the
            // small parameter of the series.
            val a = cos * (Math.toRadians(longitude) - centralMeridian(zone))
            val easting = K0 * n * (a + (1 - t + c) * a * a * a / 6 +
                (5 - 18 * t + t * t + 72 * c - 58 * EP2) * Math.pow(a, 5.0) / 120) + FALSE_EASTING
            var northing = K0 * (meridianArc(phi) + n * tan * (a * a / 2 +
                (5 - t + 9 * c + 4 * c * c) * Math.pow(a, 4.0) / 24 +
                (61 - 58 * t + t * t + 600 * c - 330 * EP2) * Math.pow(a, 6.0) / 720))
            // Adds 10,000 km for southern zones so their northings stay positive; toLatLng
            // subtracts it again.
            if (zone < 0) northing += FALSE_NORTHING_SOUTH
            return UtmPoint(easting, northing, zone)
        }
    }
}
