/*
 * Holds a survey route's photo waypoints, polygon, camera and overlap settings beside the Route
 * properties it overrides, so the base's transient fields stay unused and these carry the values.
 * Its type defaults to the SURVEY ordinal, and deepCopy gives editors a copy whose waypoints and
 * height settings are separate.
 */
package biz.selrevio.pilot.bu.flight.airroute.domain

import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo
import biz.selrevio.pilot.bu.flight.airroute.model.RouteType
import biz.selrevio.pilot.bu.flight.airroute.model.TakePhotoMode

/**
 * Written for the rebuild (missing from the first commit): an area (mapping) route over polygon.
 * takePhotoMode holds a TakePhotoMode ordinal.
 */
data class SurveyRoute(
    var items: List<MissionWayPoint> = emptyList(),
    var polygon: List<LatLng> = emptyList(),
    var surveyCameraInfo: CameraHardwareInfo? = null,
    var overLap: Float = 0.5f,
    var sideLap: Float = 0.5f,
    var surveyMargin: Int = 0,
    var routeAngle: Float = 0f,
    var takePhotoMode: Int = TakePhotoMode.EQUIDISTANT_INTERVAL.ordinal,
    var photoCount: Int = 0,
    var surveyArea: Float = 0f,
    override var type: Int = RouteType.SURVEY.ordinal,
    override var distance: Float = 0f,
    override var duration: Float = 0f,
    override var wayPointCount: Int = 0,
    override var homeLat: Double = 0.0,
    override var homeLng: Double = 0.0,
    override var homeAlt: Double = 10.0,
    override var coordinateSysParam: CoordinateSysParam = CoordinateSysParam()
) : Route() {

    /**
     * copy() is shallow, so polygon and surveyCameraInfo stay the same objects as in the original;
     * only the waypoints (each through its own deepCopy) and coordinateSysParam are duplicated.
     */
    override fun deepCopy(): SurveyRoute = copy(
        items = items.map { it.deepCopy() },
        coordinateSysParam = coordinateSysParam.deepCopy()
    )
}
