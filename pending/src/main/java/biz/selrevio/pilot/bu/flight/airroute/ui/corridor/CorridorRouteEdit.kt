/*
 * Lets the user draw a corridor mission's centre line on the map. Clicks add waypoints, drawn as
 * markers joined by polylines, with a midpoint marker on each segment showing its length. All
 * drawn objects live in one remembered linked list that alternates waypoint and midpoint nodes.
 * Every add, insert, drag or delete keeps that list, the nodes' prev/next links and the view
 * model's point list in step. The view model derives the corridor outline and route lines and
 * publishes them as flows, which collectors here redraw, with the selected tab deciding which are
 * visible. A deep copy of the loaded mission lets the back handler detect unsaved changes.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import android.graphics.Color
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.camera.ui.operation.siyi.itemSize
import biz.selrevio.pilot.bu.flight.airroute.component.ConfirmDialog
import biz.selrevio.pilot.bu.flight.airroute.domain.CorridorRoute
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.map.OperateWayPoint
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.map.createMarkerBitmap
import biz.selrevio.pilot.bu.flight.airroute.ui.MapOverlay
import biz.selrevio.pilot.bu.flight.airroute.ui.tilt.RouteInfoPreview
import biz.selrevio.pilot.bu.flight.airroute.util.toMapLatLng
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorSettingType
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel
import com.reebot.unigcs.R
import dialog.MessageDialog
import format.formatDistance
import java.util.LinkedList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import mapkit.MapController
import mapkit.Marker2
import mapkit.Polyline2
import mapkit.calculateLineDistance
import mapoptions.LineCap
import mapoptions.MarkerOptions2
import mapoptions.PolygonOptions2
import mapoptions.PolylineOptions2
import vehicle.VehicleType
import widget.IconTextButton

private const val TAG = "CorridorRouteEdit"

/**
 * A null mission starts a new one through the model; otherwise its corridor points are loaded and
 * drawn. onMissionSaved is handed to saveMission. onMissionCancel runs right after abandonMission,
 * from the abandon button, the back handler or the save dialog's cancel.
 */
@Composable
fun CorridorRouteEdit(
    modifier: Modifier,
    mission: Mission2? = null,
    mavType: VehicleType = VehicleType.QUADROTOR,
    mapZoom: MutableFloatState,
    mapView: MapController,
    model: CorridorViewModel = hiltViewModel(),
    onMissionSaved: (Mission2?) -> Unit,
    onMissionCancel: () -> Unit
) {
    val topPadding = if ("uav" == "uav") 44.dp else 36.dp
    val selectedTabType by model.selectedTabType.collectAsState()
    val density = LocalDensity.current
    val context = LocalContext.current
    val distance by model.distance.collectAsState()
    val expectTime by model.expectTime.collectAsState()
    val pointCount by model.pointCount.collectAsState()
    val photoCount by model.photoCount.collectAsState()
    val surveyArea by model.surveyArea.collectAsState()
    // Drives the effect further down that removes the last centre point when the model sets it to
    // true.
    val deleteLastCenterPoint by model.deleteLastCenterPoint.collectAsState()
    val areaUnit by model.areaUnitFlow.collectAsState()
    val speedUnit by model.speedUnitFlow.collectAsState()
    val surveyCamera by model.surveyCamera.collectAsState()

    // Raised when the model refuses another point, either through the onCenterPointAdded callback
    // or through CorridorSetting's callback.
    var showCanNotAddPointDialog by remember {
        mutableStateOf(false)
    }
    var showClearConfirm by remember { mutableStateOf(false) }

    // Set by the back handler only when the current mission differs from the snapshot in
    // preMission.
    var isConfirmSave by remember { mutableStateOf(false) }

    // Width in pixels of the settings panel, measured on layout; the fold icon is offset by this
    // much while the panel is folded.
    var foldWidth by remember { mutableIntStateOf(0) }

    // Written by CorridorSetting when it edits a waypoint, and each new value restarts the effect
    // that selects and moves that node. The initial value carries no position, so it only
    // highlights the first node.
    var operateWayPoint by remember { mutableStateOf(OperateWayPoint(0, null)) } // 航点信息
    // Waypoints and segment midpoint markers alternate, so list position equals node.index:
    // waypoint k sits at position 2k and shows number k + 1, and the midpoint between waypoints k
    // and k + 1 sits at 2k + 1. Plain list, so changing it does not recompose.
    val centerPointNodeLinkedList =
        remember { LinkedList<WayPointNode>() } // 中央航线航点
    var canNotAddPoint by remember { mutableStateOf(false) }
    // Cleared and hidden together with the route polylines.
    val lineMarkNodeList = remember { LinkedList<WayPointNode>() } // 航线标志点航点
    // Replaced on each corridorShapeLines emission.
    var polylineShape: Polyline2? by remember { mutableStateOf(null) } // 走廊外形连线
    var dragStartPosition: LatLng? by remember { mutableStateOf(null) } // 拖拽航点开始位置
    var dragStartRealPosition: LatLng? by remember {
        mutableStateOf(null)
    } // 拖拽航点开始的实际位置
    // Currently highlighted waypoint. The delete button removes it, or removes the last point when
    // it is null.
    var prevClickedNode: WayPointNode? by remember {
        mutableStateOf(null)
    } // 点击Marker的上一个点
    // Lines drawn on the ROUTE tab from model.corridorLines, cleared before each redraw and when
    // switching back to CORRIDOR.
    val polylineList = remember {
        mutableListOf<Polyline2>()
    } // 航线连线
    // Deep copy of the mission taken after loading, compared with model.currentMission on back
    // press.
    var preMission: Mission2? by remember {
        mutableStateOf(null)
    }
    var fold by remember { mutableStateOf(false) }

    val coroutineScope = rememberCoroutineScope()

    // Markers are centred on their position. showInfoWindow only sets draggability, so editable
    // waypoints can be dragged and midpoint markers, built with false, never can.
    fun createMarkerOptions(showInfoWindow: Boolean): MarkerOptions2 {
        val markerOptions = MarkerOptions2()
        markerOptions.run {
            anchorU = 0.5f
            anchorV = 0.5f
            draggable = showInfoWindow
        }

        return markerOptions
    }

    // Centre-line segment style: 6 px wide with round caps.
    fun createPolylineOptions(): PolylineOptions2 {
        val polylineOptions = PolylineOptions2()
        polylineOptions.color = Color.parseColor("#45D7FF")
        polylineOptions.setLineCap(LineCap.ROUND)
        polylineOptions.width = 6f
        return polylineOptions
    }

    // Same colour as the centre line but 3 px wide, used for the route lines on the ROUTE tab.
    fun createCorridorLineOptions(): PolylineOptions2 {
        val polylineOptions = PolylineOptions2()
        polylineOptions.color = Color.parseColor("#45D7FF")
        polylineOptions.setLineCap(LineCap.ROUND)
        polylineOptions.width = 3f
        return polylineOptions
    }

    // Corridor outline style, told apart from the centre line by its colour.
    fun createExpansionPolylineOptions(): PolylineOptions2 {
        val polylineOptions = PolylineOptions2()
        polylineOptions.color = Color.parseColor("#1E90FF")
        polylineOptions.setLineCap(LineCap.ROUND)
        polylineOptions.width = 3f
        return polylineOptions
    }

    // Fill and stroke come from MapOverlay's shared polygon constants.
    fun createPolygonOptions(): PolygonOptions2 {
        val polygonOptions = PolygonOptions2()
        polygonOptions.run {
            strokeColor = MapOverlay.COLOR_POLYGON_STROKE
            strokeWidth = MapOverlay.WIDTH_STROKE
            fillColor = MapOverlay.COLOR_POLYGON_FILL
        }
        return polygonOptions
    }

    // Midpoint labels on non-editable segments carry the title "distance", so marker clicks never
    // treat them as insertion handles.
    fun isDistanceMarker(marker: Marker2): Boolean {
        return marker.title == "distance"
    }

    // A marker counts as an insertion handle only while its info window is hidden.
    // addNodeByAddMarker calls showInfoWindow when it promotes one to a waypoint, so the promoted
    // marker stops matching even though its title stays "+".
    fun isAddMarker(marker: Marker2): Boolean {
        return !marker.isInfoWindowShown && marker.title == "+"
    }

    fun isPointToTheWestWithDateLine(
        lng1: Double,
        lat1: Double,
        lng2: Double,
        lat2: Double,
        threshold: Double = 0.000001 // 阈值用于处理浮点数精度问题
    ): Boolean {
        if (Math.abs(lng1 - lng2) < threshold && Math.abs(lat1 - lat2) < threshold) {
            // 源点和目标点非常接近，不认为是在180度经线的两侧
            return false
        }

        // 计算经度差异，如果差异小于0，则源点在目标点的西侧
        val lngDifference = (lat2 - lat1 + 540) % 360 - 180

        return lngDifference < 0
    }

    // Removes the last waypoint along with its incoming segment and that segment's midpoint, so
    // the list still ends on a waypoint. Example: [S(0), +(1), W(2)] loses W, then the second
    // removeLast drops the +, leaving [S]. With only [S], the first removal empties the list and
    // there is no midpoint to drop. The model is told last so its point list shrinks too.
    fun deleteLastNode() {
        centerPointNodeLinkedList.removeLastOrNull()?.let {
            it.marker.remove()
            it.prevPolyline?.remove()
            val prevNode = it.prevNode
            prevNode?.marker?.remove()
            // Detach the surviving last waypoint from the removed midpoint so forward walks stop
            // at it.
            prevNode?.prevNode?.nextNode = null
            // The midpoint is removed by position because, once the waypoint is gone, it is the
            // new last element.
            if (centerPointNodeLinkedList.isNotEmpty()) {
                centerPointNodeLinkedList.removeLast()
            }

            model.onCenterPointRemovedLast()
        }
    }

    // Appends a centre-line waypoint at the clicked position, only while the CORRIDOR tab is
    // selected. max decides whether the model is told about the point. editable makes the waypoint
    // draggable and gives the new segment a "+" midpoint that can later be promoted to a waypoint;
    // non-editable segments get a plain "distance" label.
    fun addMarkerNodeByMapClick(lng: LatLng, max: Boolean = true, editable: Boolean = true) {
        if (selectedTabType != CorridorSettingType.CORRIDOR) return

        // The first point is labelled "S", takes index 0 and has no segment or midpoint.
        if (centerPointNodeLinkedList.isEmpty()) { // 第一个点
            val markerOptions = createMarkerOptions(editable)
            markerOptions.icon = createMarkerBitmap(
                "S",
                density.run { 20.dp.toPx().toInt() }
            )
            markerOptions.position = LatLng(lng.latitude, lng.longitude)
            val marker = mapView.addMarker(markerOptions)
            marker?.let {
                val node = WayPointNode(marker, null, null, 0)
                centerPointNodeLinkedList.add(node) // 添加航点
                if (max) {
                    model.onCenterPointAdded(marker, 0u) // 通知model添加航点
                }
            }

        } else {
            val lastNode = centerPointNodeLinkedList.last()

            // Length truncated to one decimal: 123.47 m becomes 1234 / 10 = 123.4.
            val distance = (calculateLineDistance(lastNode.marker.position, lng) * 10).toInt() / 10.0f
            // With the last waypoint at index 4, the new midpoint gets 5 and the new waypoint 6.
            val lastIndex = lastNode.index
            val thisIndex = lastIndex + 2 // 两个点1个展示和1个距离
            val markerOptions = createMarkerOptions(editable)
            markerOptions.icon = createMarkerBitmap(
                "",
                density.run { 20.dp.toPx().toInt() }
            )
            markerOptions.position = LatLng(lng.latitude, lng.longitude)
            val marker = mapView.addMarker(markerOptions)
            val polylineOptions = createPolylineOptions()
            polylineOptions.add(lastNode.marker.position)
            polylineOptions.add(lng)
            val polyline = mapView.addPolyline(polylineOptions)
            // The previous waypoint keeps the new segment as nextPolyline, which is how
            // clearCenterPointView finds and removes it.
            lastNode.nextPolyline = polyline

            val node = WayPointNode(marker!!, polyline, null, thisIndex)

            // The label sits at the mean of the two endpoints' latitudes and longitudes.
            if (editable) {
                val distanceMarkerOptions = createMarkerOptions(false)
                val midLatitude = (lastNode.marker.position.latitude + lng.latitude) / 2.0
                val midLongitude = (lastNode.marker.position.longitude + lng.longitude) / 2.0

                distanceMarkerOptions.position = LatLng(midLatitude, midLongitude)

                val distanceStr2 = formatDistance(distance, speedUnit) // 获取距离大小
                distanceMarkerOptions.icon = createMarkerBitmap(
                    "+",
                    density.run { 20.dp.toPx().toInt() },
                    label = distanceStr2
                )

                val labelMarker2 = mapView.addMarker(distanceMarkerOptions)
                // The "+" title is what isAddMarker and the zoom effect look for.
                labelMarker2?.title = "+"
                labelMarker2?.let {
                    // Links waypoint, midpoint and new waypoint both ways, and appends the
                    // midpoint before the new waypoint so list position keeps matching index.
                    val disNode = WayPointNode(it, null, null, lastIndex + 1)
                    lastNode.nextNode = disNode
                    disNode.prevNode = lastNode
                    disNode.nextNode = node
                    node.prevNode = disNode

                    centerPointNodeLinkedList.add(disNode)
                }
            } else {
                // Read-only segment: same midpoint placement and truncated length, but the label
                // has no "+" text.
                val distanceMarkerOptions = createMarkerOptions(false)
                val midLatitude = (lastNode.marker.position.latitude + lng.latitude) / 2.0
                val midLongitude = (lastNode.marker.position.longitude + lng.longitude) / 2.0
                distanceMarkerOptions.position = LatLng(midLatitude, midLongitude)
                val distanceStr1 = formatDistance(
                    (calculateLineDistance(lastNode.marker.position, lng) * 10).toInt() / 10.0f,
                    speedUnit
                )
                val bitmapDistance = createMarkerBitmap(
                    null,
                    density.run { 20.dp.toPx().toInt() },
                    label = distanceStr1
                )
                distanceMarkerOptions.icon = bitmapDistance
                val labelDistanceMarker = mapView.addMarker(distanceMarkerOptions)
                // This title keeps marker clicks from ever promoting the label into a waypoint.
                labelDistanceMarker?.title = "distance"
                labelDistanceMarker?.let {
                    val disNode = WayPointNode(it, null, null, lastIndex + 1)
                    lastNode.nextNode = disNode
                    disNode.prevNode = lastNode
                    disNode.nextNode = node
                    node.prevNode = disNode

                    centerPointNodeLinkedList.add(disNode)
                }
            }

            centerPointNodeLinkedList.add(node) // 添加航点
            if (max) {
                // The model gets the zero-based waypoint number, so index 6 reports 3. A refusal
                // is undone only for editable points, through deleteLastNode, which removes this
                // waypoint and its midpoint again.
                model.onCenterPointAdded(marker, (thisIndex / 2).toUShort()) { success ->
                    // 航点数超过上限时提示并撤销刚添加的航点
                    if (!success && editable) {
                        showCanNotAddPointDialog = true
                        deleteLastNode()
                    }
                }
            }
        }
    }

    // Promotes a clicked "+" midpoint into a real waypoint. The old segment between its neighbours
    // is replaced by two segments, each with a new "+" midpoint, and every later node moves back
    // two places. Example: in [S0, +1, W2, +3, W4], clicking +3 turns it into waypoint index 4
    // showing "3". New midpoints take positions 3 and 5, and the old W4 becomes index 6 showing
    // "4".
    fun addNodeByAddMarker(marker: Marker2) {
        val wayPointNode = centerPointNodeLinkedList.find { it.marker.id == marker.id }

        if (isAddMarker(marker) && wayPointNode != null) {
            // Showing the info window is what stops isAddMarker matching this marker from now on.
            marker.showInfoWindow()
            val prevNode = wayPointNode.prevNode
            val nextNode = wayPointNode.nextNode

            // Drop the old straight segment from prev to next; both neighbours forget it.
            if (prevNode?.nextPolyline != null) {
                prevNode.nextPolyline?.remove()
                prevNode.nextPolyline = null
                nextNode?.prevPolyline = null
            }

            if (prevNode != null && nextNode != null) {
                val polylineOptions = createPolylineOptions()
                polylineOptions.add(prevNode.marker.position)
                polylineOptions.add(wayPointNode.marker.position)
                val polyLine = mapView.addPolyline(polylineOptions)
                prevNode.nextPolyline = polyLine
                wayPointNode.prevPolyline = polyLine
                // The odd midpoint index becomes even, a waypoint slot; the shown number is index
                // / 2 + 1.
                wayPointNode.index += 1
                val num = (wayPointNode.index / 2) + 1
                val bitmap = createMarkerBitmap(
                    num.toString(),
                    density.run { 20.dp.toPx().toInt() }
                )

                marker.icon = bitmap

                val distanceMarkerOptions1 = createMarkerOptions(false)

                val midLatitude = (wayPointNode.marker.position.latitude + prevNode.marker.position.latitude) / 2.0
                val midLongitude = (wayPointNode.marker.position.longitude + prevNode.marker.position.longitude) / 2.0
                distanceMarkerOptions1.position = LatLng(midLatitude, midLongitude)

                val distance = calculateLineDistance(prevNode.marker.position, wayPointNode.marker.position)
                val distanceStr2 = formatDistance((distance * 10).toInt() / 10.0f, speedUnit) // 获取距离大小
                distanceMarkerOptions1.icon = createMarkerBitmap(
                    "+",
                    density.run { 20.dp.toPx().toInt() },
                    label = distanceStr2
                )
                val labelMarker1 = mapView.addMarker(distanceMarkerOptions1)
                labelMarker1?.title = "+"
                labelMarker1?.let {
                    // 连接航点
                    val disNode = WayPointNode(it, null, null, wayPointNode.index - 1)

                    prevNode.nextNode = disNode

                    disNode.prevNode = prevNode
                    disNode.nextNode = wayPointNode

                    wayPointNode.prevNode = disNode

                    // The new midpoint takes the odd slot just before the promoted waypoint, and
                    // inserting at that list position pushes the promoted node to position index.
                    // (index + 1) / 2 equals index / 2 for an even index, so index 4 reports 2 to
                    // the model.
                    centerPointNodeLinkedList.add(wayPointNode.index - 1, disNode)
                    model.onCenterPointAdded(marker, ((wayPointNode.index + 1) / 2).toUShort())
                }

                val polyline2Options = createPolylineOptions()
                polyline2Options.add(wayPointNode.marker.position)
                polyline2Options.add(nextNode.marker.position)
                val polyLine2 = mapView.addPolyline(polyline2Options)
                wayPointNode.nextPolyline = polyLine2
                nextNode.prevPolyline = polyLine2

                val distanceMarkerOptions2 = createMarkerOptions(false)

                val midLatitude2 =
                    (wayPointNode.marker.position.latitude + nextNode.marker.position.latitude) / 2.0
                val midLongitude2 =
                    (wayPointNode.marker.position.longitude + nextNode.marker.position.longitude) / 2.0
                distanceMarkerOptions2.position = LatLng(midLatitude2, midLongitude2)

                val distance2 = calculateLineDistance(nextNode.marker.position, wayPointNode.marker.position)

                val distanceStr3 = formatDistance((distance2 * 10).toInt() / 10.0f, speedUnit) // 获取距离大小
                distanceMarkerOptions2.icon = createMarkerBitmap(
                    "+",
                    density.run { 20.dp.toPx().toInt() },
                    label = distanceStr3
                )
                val labelMarker2 = mapView.addMarker(distanceMarkerOptions2)
                labelMarker2?.title = "+"
                labelMarker2?.let {
                    // 连接航点
                    val disNode = WayPointNode(it, null, null, wayPointNode.index + 1)

                    wayPointNode.nextNode = disNode

                    disNode.prevNode = wayPointNode
                    disNode.nextNode = nextNode

                    nextNode.prevNode = disNode

                    // Inserted right after the promoted waypoint, so the old next waypoint and
                    // everything after it end up two positions later, matching the index shift
                    // below.
                    centerPointNodeLinkedList.add(wayPointNode.index + 1, disNode)
                }

                // 后续节点序号顺延
                var currentNode = wayPointNode.nextNode

                // Starts from the new trailing midpoint, whose index is already right, and adds 2
                // to every node after it. Only even nodes, the waypoints, get a new numbered icon;
                // midpoints keep their distance icons.
                while (currentNode?.nextNode != null) {
                    currentNode = currentNode.nextNode!!
                    currentNode.index += 2
                    if (currentNode.index % 2 == 0) {
                        val num2 = (currentNode.index / 2) + 1
                        val bitmap2 = createMarkerBitmap(
                            num2.toString(),
                            density.run { 20.dp.toPx().toInt() }
                        )
                        currentNode.marker.icon = bitmap2
                    }
                }
            }
        }
    }

    // Moves a waypoint to latLng and refits both neighbouring segments. Each segment gets this
    // point at one end and the waypoint beyond its midpoint at the other, its length is
    // recomputed, and the midpoint marker moves to the new centre with a refreshed label. A null
    // latLng does nothing. Used for live marker drags and for positions edited in CorridorSetting.
    fun changeWayPointNodePosition(
        latLng: LatLng?,
        currentNode: WayPointNode
    ) {
        latLng?.let { currentLatLon ->
            val prevNode = currentNode.prevNode
            val prevPolyline = currentNode.prevPolyline
            val nextNode = currentNode.nextNode
            val nextPolyline = currentNode.nextPolyline
            val corSelectedMarker: Marker2 = currentNode.marker
            corSelectedMarker.position = currentLatLon // 拖动点之后，修改线段的经纬度值

            prevPolyline?.let {
                // The point objects in the copied list are changed in place, then written back
                // through points so the map redraws the line.
                val newPolyline = it.points.toMutableList()
                newPolyline.last().latitude = corSelectedMarker.position.latitude
                newPolyline.last().longitude = corSelectedMarker.position.longitude

                // prevNode is the midpoint, so prevNode.prevNode is the neighbouring waypoint that
                // anchors the far end.
                prevNode?.prevNode?.let { prevPrevNode ->
                    newPolyline.first().latitude = prevPrevNode.marker.position.latitude
                    newPolyline.first().longitude = prevPrevNode.marker.position.longitude
                }
                it.points = newPolyline
                val de = calculateLineDistance(newPolyline.first(), newPolyline.last())
                val distanceStr = formatDistance((de * 10).toInt() / 10f, speedUnit) // 获取距离大小

                val midLatitude = (newPolyline.first().latitude + newPolyline.last().latitude) / 2.0
                val midLongitude = (newPolyline.first().longitude + newPolyline.last().longitude) / 2.0

                val reCalculDis = LatLng(midLatitude, midLongitude)

                // A "+" handle keeps its "+" icon with the new length as label; any other midpoint
                // marker gets a plain distance icon.
                if (prevNode?.marker != null && isAddMarker(prevNode.marker)) {
                    prevNode.marker.icon = createMarkerBitmap(
                        "+",
                        density.run { 20.dp.toPx().toInt() },
                        label = distanceStr
                    )
                } else {
                    val bitmap = createMarkerBitmap(
                        distanceStr,
                        density.run { 20.dp.toPx().toInt() }
                    )
                    prevNode?.marker?.icon = bitmap
                }
                prevNode?.marker?.position = reCalculDis
            }

            nextPolyline?.let {
                val newPolyline = it.points.toMutableList()
                newPolyline.first().latitude = corSelectedMarker.position.latitude
                newPolyline.first().longitude = corSelectedMarker.position.longitude
                // Mirror of the incoming side: nextNode is the midpoint and the waypoint after it
                // anchors the far end.
                nextNode?.nextNode?.let { nextNextNode ->
                    newPolyline.last().latitude = nextNextNode.marker.position.latitude
                    newPolyline.last().longitude = nextNextNode.marker.position.longitude
                }
                it.points = newPolyline

                val de = calculateLineDistance(newPolyline.first(), newPolyline.last())
                val distanceStr = formatDistance((de * 10).toInt() / 10f, speedUnit) // 获取距离大小

                val midLatitude = (newPolyline.first().latitude + newPolyline.last().latitude) / 2.0
                val midLongitude = (newPolyline.first().longitude + newPolyline.last().longitude) / 2.0

                val reCalculDis = LatLng(midLatitude, midLongitude)

                if (nextNode?.marker != null && isAddMarker(nextNode.marker)) {
                    nextNode.marker.icon = createMarkerBitmap(
                        "+",
                        density.run { 20.dp.toPx().toInt() },
                        label = distanceStr
                    )
                } else {
                    val bitmap = createMarkerBitmap(
                        null,
                        density.run { 20.dp.toPx().toInt() },
                        label = distanceStr
                    )
                    nextNode?.marker?.icon = bitmap
                }

                nextNode?.marker?.position = reCalculDis
            }
        }
    }

    // Removes every centre-line marker and each node's forward segment from the map and empties
    // the list; the model's points are cleared separately by clearCenterPointData.
    fun clearCenterPointView() {
        centerPointNodeLinkedList.forEach {
            it.marker.remove()
            it.nextPolyline?.remove()
        }
        centerPointNodeLinkedList.clear()
    }

    fun clearCenterPointData() {
        model.clearCenterList()
    }

    // Each route line is removed inside its own try, so one failure does not stop the rest; the
    // mark markers go afterwards.
    fun clearLineView() {
        polylineList.forEach {
            try {
                it.remove()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        lineMarkNodeList.forEach {
            it.marker.remove()
        }

        polylineList.clear()
        lineMarkNodeList.clear()
    }

    // Besides the markers, each mark node's forward segment is removed too.
    fun clearLineMarkView() {
        lineMarkNodeList.forEach {
            it.marker.remove()
            it.nextPolyline?.remove()
        }

        lineMarkNodeList.clear()
    }

    fun clearLineData() {
        model.clearLines()
    }

    fun clearShapeView() {
        polylineShape?.remove()
    }

    fun clearShapeData() {
        model.clearShapeLines()
    }

    // Clears the outline, the centre line and the route lines, pairing each map clear with the
    // matching model clear. Runs on a confirmed clear and on dispose.
    fun clearAll() {
        clearShapeView()
        clearShapeData()
        clearCenterPointView()
        clearCenterPointData()
        clearLineAll()
        clearLineData()
    }

    // Same route-line removal as clearLineView, but mark nodes also lose their forward segments
    // through clearLineMarkView.
    fun clearLineAll() {
        polylineList.forEach {
            try {
                it.remove()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        polylineList.clear()
        clearLineMarkView()
    }

    // Toggles visibility only; the objects stay on the map and in the lists.
    fun hideOrShowLineView(isShow: Boolean) {
        polylineList.forEach {
            it.isVisible = isShow
        }
        lineMarkNodeList.forEach {
            it.marker.isVisible = isShow
        }
    }

    // Hides or shows waypoints, midpoints, their forward segments and the outline; the ROUTE tab
    // hides them so only route lines remain.
    fun hideOrShowCorridorShapeView(isShow: Boolean) {
        centerPointNodeLinkedList.forEach {
            it.marker.isVisible = isShow
            it.nextPolyline?.isVisible = isShow
        }
        polylineShape?.isVisible = isShow
    }

    // Replays each position through addMarkerNodeByMapClick with its defaults, so every point is
    // editable and reported to the model; max only appears in the log. An empty list adds nothing.
    fun initMarkers(latLng: List<LatLng>, max: Boolean = false) {
        Logger.log("initMarkers, editable: $max, ${latLng.size}", TAG)
        if (latLng.isNotEmpty()) {
            for (i in latLng.indices) {
                addMarkerNodeByMapClick(latLng[i])
            }
        }
    }

    // Deletes the highlighted waypoint. With nothing highlighted, or when the highlighted node is
    // last, the last waypoint goes through deleteLastNode. A middle waypoint is deleted by
    // rebuilding: the remaining waypoint positions are collected, the whole centre line is cleared
    // from map and model, and the points are added again, so numbering, midpoints and model
    // indices come out consistent. The selection is reset afterwards.
    fun deleteSelectNode() {
        val currentNode = prevClickedNode
        if (currentNode != null) {

            if (currentNode.nextNode == null) {
                deleteLastNode()
            } else {
                // The rebuild goes through addMarkerNodeByMapClick, which ignores points outside
                // the CORRIDOR tab, so deletion stops here before anything is cleared.
                if (selectedTabType != CorridorSettingType.CORRIDOR) return
                val centralPoint = centerPointNodeLinkedList
                    .filter { it.marker.id != currentNode.marker.id && !isAddMarker(it.marker) }
                    .map { it.marker.position }
                clearCenterPointView()
                model.clearCenterList()
                initMarkers(centralPoint, true)
            }
            prevClickedNode = null

        } else {
            deleteLastNode()
        }
    }

    // Moves the highlight: the previously selected node goes back to its plain numbered icon and
    // the new one gets the selected icon. Clicking the already selected node changes nothing.
    fun updateSelectedNode(currentClickedNode: WayPointNode) {
        if (currentClickedNode.marker.id == prevClickedNode?.marker?.id) return // 点击同一个点

        prevClickedNode?.let {
            val bitmap = createMarkerBitmap(
                "${(it.index / 2) + 1}",
                density.run { 20.dp.toPx().toInt() }
            )

            it.marker.icon = bitmap
        }
        val bitmap = createMarkerBitmap(
            "${(currentClickedNode.index / 2) + 1}",
            density.run { 20.dp.toPx().toInt() },
            selected = true
        )

        currentClickedNode.marker.icon = bitmap
        prevClickedNode = currentClickedNode
    }

    // Shared by the map-click refusal path and CorridorSetting; both buttons just close it.
    if (showCanNotAddPointDialog) {
        MessageDialog(
            title = "",
            content = stringResource(R.string.corriro_bigger_than_max_items),
            confirmText = stringResource(R.string.confirm),
            onDismiss = {
                showCanNotAddPointDialog = false
            },
            onConfirm = {
                showCanNotAddPointDialog = false
            }
        )
    }

    LaunchedEffect(key1 = operateWayPoint) {
        if (centerPointNodeLinkedList.isNotEmpty()) {
            // The settings panel's waypoint index maps to a list position by doubling it, because
            // waypoints occupy even slots: waypoint 3 is list[6]. That node is highlighted, then
            // moved if the event carries a position.
            val node = centerPointNodeLinkedList[operateWayPoint.wayPointIndex * 2]
            Logger.log("operateWayPoint:$operateWayPoint, node: ${node.index} ", TAG)

            updateSelectedNode(node)  // 选中的航点设为不同颜色
            changeWayPointNodePosition(
                operateWayPoint.latLng, node // 拖动点之后，修改线段的经纬度值
            )
        } else {
            Logger.log("operateWayPoint:$operateWayPoint, ${centerPointNodeLinkedList.size}", TAG)
        }
    }

    // While folded, the toggle icon shifts right by the measured panel width as the panel slides
    // out.
    val foldOffSet by animateIntOffsetAsState(
        if (fold) IntOffset(foldWidth, 0) else IntOffset.Zero
    )

    LaunchedEffect(key1 = deleteLastCenterPoint) {
        if (deleteLastCenterPoint == true) {
            // Keyed on the flag, so the effect reruns only when its value changes; a value that
            // stays true triggers one deletion.
            deleteLastNode()
        }
    }

    LaunchedEffect(key1 = mapZoom.floatValue, key2 = selectedTabType) {
        // Every zoom or tab change restarts this effect, so the delay acts as a debounce and only
        // the last value in a burst applies. Below zoom 14 the "+" handles are hidden: 13.5 hides
        // them, 14.0 shows them.
        delay(100L)
        if (selectedTabType == CorridorSettingType.CORRIDOR) {
            centerPointNodeLinkedList.filter { isAddMarker(it.marker) }.forEach {
                it.marker.isVisible = !(mapZoom.floatValue < 14.0f)
            }
        }
    }

    // Confirming removes every drawn object and model list and drops the selection.
    if (showClearConfirm) {
        ConfirmDialog(
            content = stringResource(R.string.air_route_clear_waypoints),
            onConfirm = {
                clearAll()
                prevClickedNode = null
                showClearConfirm = false
            },
            onCancel = {
                showClearConfirm = false
            }
        )
    }

    // Confirming saves in a coroutine; cancelling discards the mission and leaves.
    if (isConfirmSave) {
        ConfirmDialog(
            content = stringResource(R.string.whether_save),
            onConfirm = {
                coroutineScope.launch {
                    model.saveMission(context, onMissionSaved)
                }
            },
            onCancel = {
                model.abandonMission()
                onMissionCancel.invoke()
            }
        )
    }

    // Always intercepts back. A null snapshot, before the load effect has taken it, counts as
    // unchanged, so back leaves without asking.
    BackHandler(true) {
        // 航线有改动时先询问是否保存
        if (preMission != null && preMission != model.currentMission) {
            isConfirmSave = true
        } else {
            model.abandonMission()
            onMissionCancel.invoke()
        }
    }

    LaunchedEffect(key1 = selectedTabType) {
        // Each tab switch first asks the model to refresh its configuration.
        model.updateConfig()
        if (selectedTabType == CorridorSettingType.ROUTE) {
            hideOrShowCorridorShapeView(false)

        } else if (selectedTabType == CorridorSettingType.CORRIDOR) {
            clearLineAll()

            hideOrShowCorridorShapeView(true)
        }
    }

    LaunchedEffect(key1 = Unit) {
        // Collects for the composable's lifetime. Each outline emission replaces the previous
        // polyline, an empty list only removes it, and visibility then follows the current tab.
        model.corridorShapeLines.collect { shapeLines ->
            clearShapeView()
            if (shapeLines.isNotEmpty()) {
                val polylineOptions = createExpansionPolylineOptions()
                shapeLines.forEach { polylineOptions.add(it) }
                polylineShape = mapView.addPolyline(polylineOptions)
            }
            hideOrShowCorridorShapeView(selectedTabType == CorridorSettingType.CORRIDOR)
        }
    }

    LaunchedEffect(key1 = Unit) {
        model.corridorLines.collect { lines ->
            clearLineAll()
            // Route lines are drawn only on the ROUTE tab; on other tabs each emission just clears
            // them.
            if (selectedTabType == CorridorSettingType.ROUTE) {
                lines.forEach { line ->
                    val polylineOptions = createCorridorLineOptions()
                    line.forEach { polylineOptions.add(it) }
                    mapView.addPolyline(polylineOptions)?.let { polylineList.add(it) }
                }
            }
        }
    }

    LaunchedEffect(key1 = Unit) {

        // An existing mission opens on the CORRIDOR tab, and its corridor points are drawn only
        // when its route is a CorridorRoute.
        if (mission !== null) {
            model.updateSelectedTabType(CorridorSettingType.CORRIDOR)
            model.loadMission(mission)
            if (mission.route is CorridorRoute) {
                val corridorListLatLng =
                    (mission.route as CorridorRoute).corridorList.map { it.toMapLatLng() }
                initMarkers(corridorListLatLng, true)
            }
        } else {
            model.createMission()
        }

        // The snapshot is taken 500 ms after loading or creating, so the back handler compares
        // against the state right after opening.
        delay(500)

        preMission = model.currentMission?.deepCopy()
    }

    LaunchedEffect(key1 = mapView) {

        // Registered once per MapController: a map click appends a point, a drag refits the
        // dragged node, and a marker click either promotes a "+" handle or highlights the clicked
        // node.
        mapView.setMapClickListener { lng ->
            addMarkerNodeByMapClick(lng)
        }

        mapView.setMyLocationChangeListener {
        }

        mapView.setMarkerDragListener { marker ->
            centerPointNodeLinkedList.find { it.marker.id == marker.id }?.let { node ->
                changeWayPointNodePosition(marker.position, node)
            }
        }

        mapView.setMarkerClickListener { marker ->
            if (isAddMarker(marker)) {
                addNodeByAddMarker(marker)
            } else {
                centerPointNodeLinkedList.find { it.marker.id == marker.id }?.let { node ->
                    updateSelectedNode(node)
                }
            }
        }
    }

    // Leaving the screen removes every drawn object and clears the model's centre-point, outline
    // and route data.
    DisposableEffect(Unit) {
        onDispose {
            clearAll()
        }
    }

    // Summary figures, all read from the model's flows.
    RouteInfoPreview(
        distance,
        expectTime,
        pointCount,
        photoCount,
        surveyArea,
        areaUnit,
        speedUnit
    )

    // Left column holds the title, save, abandon, clear and delete controls; the right side holds
    // the foldable settings panel.
    Row(
        modifier = modifier.padding(top = topPadding),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(modifier = Modifier.padding(start = 14.dp)) {
            Row(
                modifier = Modifier
                    .width(184.dp)
                    .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.mission_corridor),
                    modifier = Modifier.weight(1f, false),
                    textAlign = TextAlign.Center
                )

                // Saves without the confirmation used by the back handler.
                IconTextButton(
                    onClick = {
                        coroutineScope.launch {
                            model.saveMission(context, onMissionSaved)
                        }
                    },
                    text = stringResource(R.string.txt_route_create_save),
                    icon = { Icon(Icons.Default.Check, contentDescription = null) }
                )
                IconTextButton(
                    onClick = {
                        model.abandonMission()
                        onMissionCancel.invoke()
                    },
                    text = stringResource(R.string.txt_route_create_abandon),
                    icon = { Icon(Icons.Default.Close, contentDescription = null) }
                )
            }

            Column(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .background(MaterialTheme.colorScheme.surfaceDim, MaterialTheme.shapes.small)
                    .width(itemSize)
            ) {
                // Asks for confirmation only when there are points to clear.
                IconTextButton(
                    modifier = Modifier.size(itemSize),
                    onClick = {
                        if (centerPointNodeLinkedList.size > 0) {
                            showClearConfirm = true
                        }
                    },
                    text = stringResource(R.string.txt_route_item_clear),
                    icon = { Icon(Icons.Default.Clear, contentDescription = null) }
                )

                IconTextButton(
                    modifier = Modifier.size(itemSize),
                    onClick = {
                        deleteSelectNode()
                    },
                    text = stringResource(R.string.txt_route_item_delete),
                    icon = { Icon(Icons.Default.Delete, contentDescription = null) }
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.7f)
        ) {
            Icon(
                painter = painterResource(if (fold) R.drawable.ic_indent_left else R.drawable.ic_indent_right),
                contentDescription = "",
                modifier = Modifier
                    .offset { foldOffSet }
                    .clickable {
                        fold = !fold
                    }
                    .background(MaterialTheme.colorScheme.surfaceDim, MaterialTheme.shapes.extraSmall)
                    .padding(4.dp)
            )

            AnimatedVisibility(
                visible = !fold,
                enter = slideInHorizontally { it } + fadeIn(initialAlpha = 0.3f),
                exit = slideOutHorizontally { it } + fadeOut()
            ) {
                // A click handler with no indication absorbs taps on the panel background.
                val interactionSource = remember { MutableInteractionSource() }
                Row(
                    modifier = modifier
                        .fillMaxHeight()
                        .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
                        .clickable(interactionSource = interactionSource, indication = null) {
                        }
                        .onGloballyPositioned {
                            // Measured width feeds foldWidth, which sets the icon's offset while
                            // folded.
                            foldWidth = it.size.width
                        },
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Waypoint edits reach the map through operateWayPoint, and a refused point
                    // raises the max-points dialog through the boolean callback.
                    CorridorSetting(
                        Modifier.fillMaxWidth(),
                        model,
                        mavType,
                        { index, latLng -> operateWayPoint = OperateWayPoint(index, latLng) },
                        { showCanNotAddPointDialog = it }
                    )
                }
            }
        }
    }
}
