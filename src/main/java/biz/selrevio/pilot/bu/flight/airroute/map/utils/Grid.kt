package biz.selrevio.pilot.bu.flight.airroute.map.utils

import biz.selrevio.map.model.LatLng
import geo.UtmPoint
import kotlin.math.cos
import kotlin.math.sin

/**
 * Written for the rebuild: the survey-grid generator the route view models call (TiltViewModel,
 * FencePolygonViewModel, BevelRouteViewModel and CorridorViewModel read its tags).
 *
 * A grid is a set of parallel flight lines over a polygon, flown as a snake. All work is done on
 * the UTM plane of the polygon's first vertex. Every returned point carries a [TagType] value as
 * its LatLng.tag: per line, in flying order, S (line start), SM (capture start, only with a start
 * extension), M (photo points; those the photo margins put on an extension come before SM or after
 * ME), ME (capture end, only with an end extension), E (line end).
 */
object Grid {

    /** The tags written into LatLng.tag. */
    enum class TagType(val value: String) {
        /** Line start. */
        S("S"),
        /** Line end. */
        E("E"),
        /** A photo point on a line. */
        M("M"),
        /** Where capture starts: the line enters the polygon after its start extension. */
        SM("SM"),
        /** Where capture ends: the line leaves the polygon before its end extension. */
        ME("ME"),
    }

    /** The corner of the area where the first line starts (top is the far end in the flight direction). */
    enum class StartPosition { TopLeft, TopRight, BottomLeft, BottomRight }

    /**
     * The lines over [polygon] at [angle] (degrees clockwise from north), [lineSpacing] metres
     * apart, the first half a spacing inside the polygon.
     *
     * @param altitude written into every point's alt.
     * @param pointSpacing photo spacing along a line; M points every [pointSpacing] from the capture
     *   start (0 or less: no M points).
     * @param startExtension, endExtension how far each line runs on beyond the polygon before its
     *   crossing and after it; when above 0 the crossings become SM and ME points.
     * @param startPosition corner of the first line; null picks the corner nearest [home].
     * @param crossHatch also fly the lines at angle + 90 after the first pass.
     * @param minLineLength lines whose crossing part is shorter than this are left out.
     * @param startPhotoMargin, endPhotoMargin how far beyond the crossings M points continue into
     *   the extensions (never past S or E).
     * @return the points in flying order; empty when the polygon has fewer than three vertices or
     *   the spacing is not a positive finite number.
     */
    @JvmStatic
    fun createGrid(
        polygon: List<LatLng>,
        altitude: Double,
        lineSpacing: Double,
        pointSpacing: Double,
        angle: Double,
        startExtension: Double,
        endExtension: Double,
        startPosition: StartPosition?,
        crossHatch: Boolean,
        minLineLength: Float,
        startPhotoMargin: Float,
        endPhotoMargin: Float,
        home: LatLng,
    ): List<LatLng> {
        val result = ArrayList<LatLng>()
        if (polygon.size < 3 || !(lineSpacing > 0.0) || lineSpacing.isInfinite()) return result
        val passes = if (crossHatch) listOf(angle, angle + 90.0) else listOf(angle)
        for (passAngle in passes) {
            result.addAll(
                linesAt(
                    polygon, altitude, lineSpacing, pointSpacing, passAngle, startExtension, endExtension,
                    startPosition, minLineLength, startPhotoMargin, endPhotoMargin, home,
                )
            )
        }
        return result
    }

    /**
     * The grid's line ends (S, SM, ME, E) without photo points: what [createGrid] gives with no
     * photo spacing. Used to check a grid's size before it is built.
     */
    @JvmStatic
    fun checkGrid(
        polygon: List<LatLng>,
        altitude: Double,
        lineSpacing: Double,
        angle: Double,
        startExtension: Double,
        endExtension: Double,
        startPosition: StartPosition?,
        crossHatch: Boolean,
        minLineLength: Float,
        startPhotoMargin: Float,
        endPhotoMargin: Float,
        home: LatLng,
    ): List<LatLng> = createGrid(
        polygon, altitude, lineSpacing, 0.0, angle, startExtension, endExtension, startPosition,
        crossHatch, minLineLength, startPhotoMargin, endPhotoMargin, home,
    )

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

    private fun linesAt(
        polygon: List<LatLng>,
        altitude: Double,
        lineSpacing: Double,
        pointSpacing: Double,
        angle: Double,
        startExtension: Double,
        endExtension: Double,
        startPosition: StartPosition?,
        minLineLength: Float,
        startPhotoMargin: Float,
        endPhotoMargin: Float,
        home: LatLng,
    ): List<LatLng> {
        val zone = polygon.first().getUTMZone()
        val utm = LatLng.toUtm(polygon, zone)
        val rad = Math.toRadians(angle)
        // along: unit vector of the flight direction; across: the perpendicular the lines step on
        val alongE = sin(rad)
        val alongN = cos(rad)
        val acrossE = cos(rad)
        val acrossN = -sin(rad)
        val across = utm.map { it.easting * acrossE + it.northing * acrossN }
        val along = utm.map { it.easting * alongE + it.northing * alongN }
        val minAcross = across.min()
        val maxAcross = across.max()

        // Each line's entry and exit (along-track) where it crosses the polygon, from left to right.
        val crossings = ArrayList<Triple<Double, Double, Double>>()
        var offset = minAcross + lineSpacing / 2
        while (offset <= maxAcross) {
            var minAlong = Double.MAX_VALUE
            var maxAlong = -Double.MAX_VALUE
            for (i in utm.indices) {
                val k = (i + 1) % utm.size
                val sa = across[i]
                val sb = across[k]
                if (sa == sb || (sa - offset) * (sb - offset) > 0) continue
                val t = (offset - sa) / (sb - sa)
                val at = along[i] + t * (along[k] - along[i])
                if (at < minAlong) minAlong = at
                if (at > maxAlong) maxAlong = at
            }
            if (minAlong <= maxAlong && maxAlong - minAlong >= minLineLength) {
                crossings.add(Triple(offset, minAlong, maxAlong))
            }
            offset += lineSpacing
        }
        if (crossings.isEmpty()) return emptyList()

        val corner = startPosition ?: nearestCorner(crossings, home, zone, alongE, alongN, acrossE, acrossN)
        if (corner == StartPosition.TopRight || corner == StartPosition.BottomRight) crossings.reverse()
        // From the top the first line is flown against the flight direction.
        var forward = corner == StartPosition.BottomLeft || corner == StartPosition.BottomRight

        fun point(at: Double, acrossAt: Double, tag: TagType): LatLng =
            UtmPoint(at * alongE + acrossAt * acrossE, at * alongN + acrossAt * acrossN, zone).toLatLng().apply {
                alt = altitude
                this.tag = tag.value
            }

        val result = ArrayList<LatLng>()
        for ((acrossAt, entry, exit) in crossings) {
            // Positions along the line in flying order: sign 1 flies towards growing along.
            val sign = if (forward) 1.0 else -1.0
            val captureStart = if (forward) entry else exit
            val captureEnd = if (forward) exit else entry
            val lineStart = captureStart - sign * startExtension
            val lineEnd = captureEnd + sign * endExtension

            result.add(point(lineStart, acrossAt, TagType.S))
            var smAdded = !(startExtension > 0)
            var meAdded = !(endExtension > 0)
            if (pointSpacing > 0.0 && !pointSpacing.isInfinite()) {
                val photoStart = captureStart - sign * minOf(startPhotoMargin.toDouble(), maxOf(startExtension, 0.0))
                val photoEnd = captureEnd + sign * minOf(endPhotoMargin.toDouble(), maxOf(endExtension, 0.0))
                val length = (photoEnd - photoStart) * sign
                var distance = 0.0
                while (distance <= length) {
                    val at = photoStart + sign * distance
                    if (!smAdded && (at - captureStart) * sign >= 0) {
                        result.add(point(captureStart, acrossAt, TagType.SM))
                        smAdded = true
                    }
                    if (!meAdded && (at - captureEnd) * sign > 0) {
                        result.add(point(captureEnd, acrossAt, TagType.ME))
                        meAdded = true
                    }
                    result.add(point(at, acrossAt, TagType.M))
                    distance += pointSpacing
                }
            }
            if (!smAdded) result.add(point(captureStart, acrossAt, TagType.SM))
            if (!meAdded) result.add(point(captureEnd, acrossAt, TagType.ME))
            result.add(point(lineEnd, acrossAt, TagType.E))
            forward = !forward
        }
        return result
    }

    /** The corner whose first line start lies nearest to [home]. */
    private fun nearestCorner(
        crossings: List<Triple<Double, Double, Double>>,
        home: LatLng,
        zone: Int,
        alongE: Double,
        alongN: Double,
        acrossE: Double,
        acrossN: Double,
    ): StartPosition {
        val h = LatLng.toUtm(listOf(home), zone).first()
        val homeAlong = h.easting * alongE + h.northing * alongN
        val homeAcross = h.easting * acrossE + h.northing * acrossN
        val left = crossings.first()
        val right = crossings.last()
        val candidates = listOf(
            StartPosition.TopLeft to Pair(left.first, left.third),
            StartPosition.TopRight to Pair(right.first, right.third),
            StartPosition.BottomLeft to Pair(left.first, left.second),
            StartPosition.BottomRight to Pair(right.first, right.second),
        )
        return candidates.minBy { (_, p) ->
            Math.hypot(p.first - homeAcross, p.second - homeAlong)
        }.first
    }
}
