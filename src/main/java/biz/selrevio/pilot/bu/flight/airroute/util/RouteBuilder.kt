/*
 * Generates closed-shape waypoint lists around a centre coordinate. Each generator projects the
 * centre into UTM in the centre's own zone, places points there with offsets in metres, converts
 * each point back to LatLng and sets the requested altitude on it. The circle and ellipse turn a
 * clockwise-from-north heading into a start angle of 90° minus the heading, while the rectangle
 * rotates its corners by its own angle. No generator repeats the first point at the end of its
 * list.
 */
package biz.selrevio.pilot.bu.flight.airroute.util

import biz.selrevio.map.model.LatLng

import kotlin.math.cos
import kotlin.math.sin

import geo.UtmPoint



object RouteBuilder {
    /**
     * 生成指定中心点、半径、点数的圆形轨迹。
     *
     * @param latLng 圆心点的坐标，不需要携带海拔
     * @param segments 圆上的路径点数量
     * @param radius 圆的半径，单位为米
     * @param heading 正北方向顺时针0~360
     * @param alt 每个生成航点的高度，单位为米。
     *
     * @return 生成的点集合。
     */
    fun generateCirclePoints(latLng: LatLng, segments: Int = 8, radius: Float = 1000f, heading: Double= 0.0, alt: Double = 100.0) : MutableList<LatLng> {
        val outputPoints = mutableListOf<LatLng>()

        val centerUtm = LatLng.toUtm(listOf(latLng), latLng.utmZone).first()
        val zone = latLng.utmZone
        // Converts the compass heading to a counterclockwise-from-east angle, so heading 0 gives
        // 90° and the first point's easting matches the centre's.
        val startAngle = Math.toRadians(90.0 - heading)

        for (i in 0 until segments) {
            // 角度（弧度）
            val angle = startAngle + (2.0 * Math.PI * i / segments)
            val utmPoint = UtmPoint(
                easting = centerUtm.easting + radius * cos(angle),
                northing = androidx.activity.b_2.a(angle, radius.toDouble(), centerUtm.northing),
                zone = latLng.utmZone
            )
            val point = utmPoint.toLatLng()
            // Every point gets the same alt, and the centre's own altitude is not read.
            point.alt = alt
            outputPoints.add(point)
        }
        return outputPoints
    }

    /**
     * 生成指定中心点、X和Y半径、点数的椭圆形轨迹。
     *
     * @param latLng 椭圆中心点的坐标，不需要携带海拔值。
     * @param segments 椭圆上的路径点数量。
     * @param radiusX 椭圆横轴半径，单位为米。
     * @param radiusY 椭圆纵轴半径，单位为米。
     * @param heading 指向的正北方向顺时针0~360
     * @param alt 每个生成航点的高度，单位为米。
     *
     * @return 生成的点集合。
     */
    fun generateEllipsePoints(
        latLng: LatLng,
        segments: Int = 12,
        radiusX: Float = 800f,
        radiusY: Float = 1500f,
        heading: Double = 0.0,
        alt: Double = 100.0
    ): MutableList<LatLng> {
        val outputPoints = mutableListOf<LatLng>()
        val zone = latLng.utmZone
        val centerUtm = LatLng.toUtm(listOf(latLng), zone).first()

        val startAngle = Math.toRadians(90.0 - heading)

        for (i in 0 until segments) {
            // Unlike the circle, this parametric angle starts at 0, and the heading is applied
            // afterwards as a rotation of the offset pair.
            val angle = 2.0 * Math.PI * i / segments
            val xOffset = radiusX * cos(angle)
            val yOffset = radiusY * sin(angle)

            // With heading 0, startAngle is π/2, so easting is the centre minus yOffset and
            // northing is the centre plus xOffset. The i = 0 point therefore lies radiusX (800 m
            // by default) north of the centre, and radiusY runs east-west.
            val easting = centerUtm.easting + xOffset * cos(startAngle) - yOffset * sin(startAngle)
            val northing = centerUtm.northing + xOffset * sin(startAngle) + yOffset * cos(startAngle)

            val utmPoint = UtmPoint(
                easting = easting,
                northing = northing,
                zone = zone
            )
            val point = utmPoint.toLatLng()
            point.alt = alt
            outputPoints.add(point)
        }
        return outputPoints
    }

    /**
     * 生成指定中心点、宽度、高度和旋转角度的矩形轨迹。
     *
     * @param latLng 矩形中心点的坐标，不需要携带海拔值。
     * @param width 矩形的宽度，单位为米。
     * @param height 矩形的高度，单位为米。
     * @param angle 矩形的旋转角度，单位为度。
     * @param alt 每个生成航点的高度，单位为米。
     *
     * @return 生成的点集合。
     */
    fun generateRectanglePoints(
        latLng: LatLng,
        width: Float = 1000f,
        height: Float = 500f,
        angle: Double = 0.0,
        alt: Double = 100.0
    ): MutableList<LatLng> {
        val outputPoints = mutableListOf<LatLng>()
        val centerUtm = LatLng.toUtm(listOf(latLng), latLng.utmZone).first()
        val zone = latLng.utmZone

        // At angle 0, width runs north-south and height runs east-west, because easting then adds
        // yOffset and northing adds xOffset.
        val radianAngle = Math.toRadians(angle)

        val halfWidth = width / 2.0
        val halfHeight = height / 2.0

        // The corners go around the rectangle in order, so consecutive points are adjacent
        // corners.
        val corners = listOf(
            Pair(-halfWidth, -halfHeight),
            Pair(-halfWidth, halfHeight),
            Pair(halfWidth, halfHeight),
            Pair(halfWidth, -halfHeight)
        )

        for (corner in corners) {
            val (xOffset, yOffset) = corner
            // With the defaults (1000 by 500, angle 0), the first corner (−500, −250) lands 250 m
            // west and 500 m south of the centre.
            val easting = centerUtm.easting + (yOffset * cos(radianAngle) - xOffset * sin(radianAngle))
            val northing = centerUtm.northing + xOffset * cos(radianAngle) + yOffset * sin(radianAngle)
            val point = UtmPoint(easting, northing, zone).toLatLng()
            point.alt = alt
            outputPoints.add(point)
        }

        return outputPoints
    }

}
