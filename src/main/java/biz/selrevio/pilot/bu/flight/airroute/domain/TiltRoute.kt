package biz.selrevio.pilot.bu.flight.airroute.domain

import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo
import biz.selrevio.pilot.bu.flight.airroute.model.RouteType
import biz.selrevio.pilot.bu.flight.airroute.model.TakePhotoMode

/**
 * Written for the rebuild (missing from the first commit): an oblique route, five groups of
 * waypoints (the nadir pass first, flown at the transitional speed, then four tilted passes at
 * tiltSpeed) over polygon. takePhotoMode holds a TakePhotoMode ordinal.
 */
data class TiltRoute(
    var items: List<List<MissionWayPoint>> = emptyList(),
    var polygon: List<LatLng> = emptyList(),
    var convexHull: List<LatLng> = emptyList(),
    var surveyCameraInfo: CameraHardwareInfo? = null,
    var headingLock: Boolean = false,
    var tiltSpeed: Float = 0f,
    var routeAngle: Float = 0f,
    var gimbalPitchAngle: Int = -45,
    var overLap: Float = 0.5f,
    var sideLap: Float = 0.5f,
    var tiltOverLap: Float = 0.5f,
    var tiltSideLap: Float = 0.5f,
    var takePhotoMode: Int = TakePhotoMode.EQUIDISTANT_INTERVAL.ordinal,
    var surveyMargin: Int = 0,
    var photoCount: Int = 0,
    var surveyArea: Float = 0f,
    override var type: Int = RouteType.TILT.ordinal,
    override var distance: Float = 0f,
    override var duration: Float = 0f,
    override var wayPointCount: Int = 0,
    override var homeLat: Double = 0.0,
    override var homeLng: Double = 0.0,
    override var homeAlt: Double = 10.0,
    override var coordinateSysParam: CoordinateSysParam = CoordinateSysParam()
) : Route() {

    override fun deepCopy(): TiltRoute = copy(
        items = items.map { group -> group.map { it.deepCopy() } },
        coordinateSysParam = coordinateSysParam.deepCopy()
    )
}
