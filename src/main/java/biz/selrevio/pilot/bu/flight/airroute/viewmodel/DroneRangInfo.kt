/*
 * Projects a point along the drone's bearing: the drone position goes to UTM, moves rangDistance
 * minus the route width toward droneRangAngle, and comes back as latitude/longitude carrying the
 * drone's altitude.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.map.model.LatLng
import geo.UtmPoint
import kotlin.math.cos
import kotlin.math.sin

data class DroneRangInfo(
    var currentLatLng: LatLng? = null,
    var droneRangAngle: Float? = null, //朝正北的角度 0-360度 0表示正北, 90表示正东
    var rangDistance: Double = 0.0,
) {
    fun getRouteCenterLatLng(routeWidth: Double): LatLng {
        // Throws if currentLatLng or droneRangAngle is null, so both must be set before calling.
        val currentLatLng = this.currentLatLng!!
        val utmZoneId = currentLatLng.getUTMZone()
        val utmPoints = LatLng.toUtm(listOf(currentLatLng), utmZoneId)
        val droneUtmPoint = utmPoints.first() //0号点一定是无人机当前位置
        val offsetDistance = this.rangDistance - routeWidth
        //这里转为标准坐标系的角度, 东是x轴, 北是y轴
        val droneRangAngle = this.droneRangAngle!!
        // Converts the compass bearing to a math angle: 90° (east) gives 0 rad, so x grows by the
        // full offset and y stays unchanged.
        val radAngle = Math.toRadians((90 - droneRangAngle).toDouble())
        val x = droneUtmPoint.easting + offsetDistance * cos(radAngle)
        val y = droneUtmPoint.northing + offsetDistance * sin(radAngle)
        val centerUtpPoint = UtmPoint(x,y, utmZoneId)
        val centerLatLng = centerUtpPoint.toLatLng()
        //高度使用无人机当前的
        centerLatLng.setAlt(currentLatLng.getAlt())
        return centerLatLng
    }
}
