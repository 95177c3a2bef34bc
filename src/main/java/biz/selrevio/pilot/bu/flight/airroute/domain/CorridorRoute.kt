/*
 * Models a corridor route as a data class: per-line waypoint lists in items, a list of selected
 * indices into them, and the corridor geometry, expansion, overlap and photo settings used to plan
 * it. selectItemList resolves the selected indices into one flat waypoint list on each read.
 * deepCopy builds a new route from the current settings.
 */
package biz.selrevio.pilot.bu.flight.airroute.domain

import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo
import biz.selrevio.pilot.bu.flight.airroute.model.RouteType
import biz.selrevio.pilot.bu.flight.airroute.model.TakePhotoMode

data class CorridorRoute(
    var items: List<List<MissionWayPoint>> = emptyList(),
    var selectedItems: List<Int> = emptyList(),//选中的航线
    var surveyCameraInfo: CameraHardwareInfo? = null,   //绘制航线时选中的相机
    var singleRoute: Boolean = false,      //是否单航线
    var headingLock: Boolean = false,      //是否锁头
    var sameExtension: Boolean = false,
    var leftExpansionDistance: Float = 60f,   //左侧扩边距离
    var rightExpansionDistance: Float = 60f,  //右侧扩边距离
    var includeCenter: Boolean = false,      //是否包含中心
    var segmentDistance: Float = 500f,       //航段边长
    var takePhotoMode: Int = TakePhotoMode.EQUIDISTANT_INTERVAL.ordinal,
    var blockPositionList: List<LatLng> = emptyList(),
    var corridorList: List<LatLng> = emptyList(),
    var overLap: Float = 0.5f,                //重叠率
    var sideLap: Float = 0.5f,                //旁路重叠率
    var photoCount: Int = 0,
    var surveyArea: Float = 0f,
    override var type: Int = RouteType.CORRIDOR.ordinal,
    override var distance: Float = 0f,
    override var duration: Float = 0f,
    override var wayPointCount: Int = 0,
    override var homeLat: Double = 0.0,
    override var homeLng: Double = 0.0,
    override var homeAlt: Double = 10.0,
    override var coordinateSysParam: CoordinateSysParam = CoordinateSysParam()
):Route() {
    /**
     * Recomputed on every access, in selectedItems order: out-of-range indices add nothing and
     * repeated indices repeat their waypoints. With items sized 3 and 2 and selectedItems [1, 5,
     * 1], the result holds the 2 waypoints of items[1] twice, 4 in total.
     */
    val selectItemList: List<MissionWayPoint>
        get() {
            val selectedWayPoints = mutableListOf<MissionWayPoint>()
            selectedItems.forEach { index ->
                selectedWayPoints.addAll(if(index in items.indices) items[index] else emptyList())
            }
            return selectedWayPoints
        }

    /**
     * Only coordinateSysParam gets its own deepCopy; items, the coordinate lists and
     * surveyCameraInfo are passed as the same references, so the copy shares them with this route.
     * selectedItems is reset to empty, so the copy's selectItemList is empty until a selection is
     * set.
     */
    override fun deepCopy(): CorridorRoute {
        return CorridorRoute(
            items = items,
            selectedItems = emptyList(),
            surveyCameraInfo = surveyCameraInfo,
            singleRoute = singleRoute,
            headingLock = headingLock,
            sameExtension = sameExtension,
            leftExpansionDistance = leftExpansionDistance,
            rightExpansionDistance = rightExpansionDistance,
            includeCenter = includeCenter,
            segmentDistance = segmentDistance,
            takePhotoMode = takePhotoMode,
            corridorList = corridorList,
            overLap = overLap,
            sideLap = sideLap,
            photoCount = photoCount,
            surveyArea = surveyArea,
            type = type,
            distance = distance,
            duration = duration,
            wayPointCount = wayPointCount,
            homeLat = homeLat,
            homeLng = homeLng,
            homeAlt = homeAlt,
            coordinateSysParam = coordinateSysParam.deepCopy(),
            blockPositionList = blockPositionList
        )
    }
}
