package biz.selrevio.pilot.bu.flight.airroute.map.utils

import biz.selrevio.map.model.LatLng
import geo.UtmPoint
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.hypot
import kotlin.math.sin

/**
 * Written for the rebuild (missing from the first commit): the flight lines of a bevel (facade)
 * route. The polygon is drawn on a vertical plane: its points stand on one horizontal line (the
 * object plane of BevelRouteViewModel, see objectSystem2LatLng) and differ by their altitude. The
 * grid is a lawn-mower pattern on that plane, as the survey grid lays one on the ground.
 */
object BevelGrid {

    /** A point of the vertical plane: r metres along the plane's horizontal axis, h metres high. */
    data class PolarPoint(val r: Double, val h: Double)

    /**
     * Flight lines over [polygon] (at least three points) on its vertical plane, [lineSpacing]
     * metres apart, the first half a spacing inside the polygon. [angle] is the lines' direction in
     * degrees from the vertical: 0 gives vertical lines (stepping left to right across the plane,
     * the first flown upwards), 90 horizontal ones (stepping from the top down, the first flown
     * left to right). Lines alternate direction. On each line, the photographed
     * part runs between the polygon's edges with a photo point (tag M) every [photoSpacing] metres
     * from where the line is entered, the first at that edge; [turnaroundStart] and
     * [turnaroundEnd] extend a line before and after that part (its ends are then tagged SM and
     * ME, the extended ends S and E; without extension the ends are S and E).
     *
     * The further parameters are the survey grid's (start corner, camera offsets, reference
     * point, flag); the bevel route passes null, zeros, a fixed point and true, and the plane
     * grid has no use for them.
     *
     * Returns the points in flying order (LatLng with the plane height as alt and the tag), and
     * the line ends (S and E) in flying order as plane points. Both are empty when no line fits or
     * the polygon is degenerate.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createGrid(
        polygon: List<LatLng>,
        photoSpacing: Double,
        lineSpacing: Double,
        angle: Double,
        turnaroundStart: Double,
        turnaroundEnd: Double,
        startPosition: Any?,
        offsetX: Float,
        offsetY: Float,
        offsetZ: Float,
        reference: LatLng,
        flag: Boolean,
    ): Pair<List<LatLng>, List<PolarPoint>> {
        val none = Pair(emptyList<LatLng>(), emptyList<PolarPoint>())
        if (polygon.size < 3 || !(photoSpacing > 0.0) || !(lineSpacing > 0.0)) return none
        // The plane's horizontal axis: from the first point towards the one farthest from it.
        val zone = polygon.first().getUTMZone()
        val utm = LatLng.toUtm(polygon, zone)
        val origin = utm.first()
        val far = utm.maxBy { hypot(it.easting - origin.easting, it.northing - origin.northing) }
        val length = hypot(far.easting - origin.easting, far.northing - origin.northing)
        if (length < 1e-6) return none
        val axisE = (far.easting - origin.easting) / length
        val axisN = (far.northing - origin.northing) / length
        val plane = utm.mapIndexed { i, p ->
            PolarPoint((p.easting - origin.easting) * axisE + (p.northing - origin.northing) * axisN, polygon[i].alt)
        }

        val rad = Math.toRadians(angle)
        // along: the lines' direction; across: the direction the lines step in.
        val alongR = sin(rad)
        val alongH = cos(rad)
        val acrossR = cos(rad)
        val acrossH = -sin(rad)
        val across = plane.map { it.r * acrossR + it.h * acrossH }
        val maxAcross = across.max()

        val points = ArrayList<LatLng>()
        val ends = ArrayList<PolarPoint>()
        fun add(along: Double, offset: Double, tag: Grid.TagType) {
            val r = along * alongR + offset * acrossR
            val h = along * alongH + offset * acrossH
            points.add(UtmPoint(origin.easting + r * axisE, origin.northing + r * axisN, zone).toLatLng().apply {
                alt = h
                this.tag = tag.value
            })
            if (tag == Grid.TagType.S || tag == Grid.TagType.E) ends.add(PolarPoint(r, h))
        }

        var offset = across.min() + lineSpacing / 2
        var lineIndex = 0
        while (offset <= maxAcross) {
            var minAlong = Double.MAX_VALUE
            var maxAlong = -Double.MAX_VALUE
            for (i in plane.indices) {
                val j = (i + 1) % plane.size
                if (across[i] == across[j] || (across[i] - offset) * (across[j] - offset) > 0) continue
                val t = (offset - across[i]) / (across[j] - across[i])
                val r = plane[i].r + t * (plane[j].r - plane[i].r)
                val h = plane[i].h + t * (plane[j].h - plane[i].h)
                val along = r * alongR + h * alongH
                if (along < minAlong) minAlong = along
                if (along > maxAlong) maxAlong = along
            }
            if (minAlong <= maxAlong) {
                // Every second line is flown backwards, so the route snakes across the polygon.
                val sign = if (lineIndex % 2 == 0) 1.0 else -1.0
                val enter = if (sign > 0) minAlong else maxAlong
                val span = maxAlong - minAlong
                if (turnaroundStart > 0) {
                    add(enter - sign * turnaroundStart, offset, Grid.TagType.S)
                    add(enter, offset, Grid.TagType.SM)
                } else {
                    add(enter, offset, Grid.TagType.S)
                }
                for (k in 0..floor(span / photoSpacing).toInt()) {
                    add(enter + sign * k * photoSpacing, offset, Grid.TagType.M)
                }
                val leave = enter + sign * span
                if (turnaroundEnd > 0) {
                    add(leave, offset, Grid.TagType.ME)
                    add(leave + sign * turnaroundEnd, offset, Grid.TagType.E)
                } else {
                    add(leave, offset, Grid.TagType.E)
                }
                lineIndex++
            }
            offset += lineSpacing
        }
        return Pair(points, ends)
    }
}
