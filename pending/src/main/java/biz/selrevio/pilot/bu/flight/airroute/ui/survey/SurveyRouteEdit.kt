/*
 * Lets the user draw and edit the outline of a survey mission on a map, keeping map markers, the
 * drawn polygon and the SurveyViewModel point list in step. The screen holds a LinkedList of
 * WayPointNode in which vertex nodes sit at even positions and "+" insert markers sit between them
 * at odd positions, with vertex k carrying index 2k, and a closing "+" from the last vertex back
 * to the first once three vertices exist. Map taps, marker drags, "+" taps, the settings panel and
 * the shape generator all go through the private helpers, which add, move, insert or delete nodes,
 * call the matching onSurveyPoint method on the view model with index / 2, and finish with
 * updatePolygon. Survey lines emitted by the view model are drawn as one polyline, and the
 * vertices nearest its two ends get "S" and "E" icons. Save, abandon and back go out through the
 * caller's callbacks, and disposing the screen removes the polygon, polyline and markers it drew.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import android.graphics.Point
import android.widget.Toast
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
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.camera.ui.operation.siyi.itemSize
import biz.selrevio.pilot.bu.flight.airroute.component.ConfirmDialog
import biz.selrevio.pilot.bu.flight.airroute.component.RouteShape
import biz.selrevio.pilot.bu.flight.airroute.component.RouteShapeSetting
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.domain.SurveyRoute
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.map.createMarkerBitmap
import biz.selrevio.pilot.bu.flight.airroute.model.RouteShapeType
import biz.selrevio.pilot.bu.flight.airroute.ui.MapOverlay
import biz.selrevio.pilot.bu.flight.airroute.ui.tilt.RouteInfoPreview
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import mapsdk.MapUtils
import biz.selrevio.pilot.bu.flight.airroute.map.MapView
import mapsdk.Marker
import mapsdk.Polyline
import overlay.JointType
import overlay.MarkerOptions
import overlay.Polygon
import overlay.PolygonOptions
import overlay.PolylineOptions
import flightsetting.ui.ComposeTextUtils
import app.logfile.SpeedUnit
import vehicle.VehicleType
import widgets.IconTextButton
import java.util.LinkedList
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Log tag passed to every Logger.d call in this file.
 */
private const val TAG = "SurveyRouteEdit"

/**
 * 航线编辑父组件
 *
 * @param modifier
 * @param editMission：进入编辑界面时传入的任务，为空则新建航线
 * @param importLagLngList：导入航线,这里传入导入航线的经纬度列表数据
 * @param mavType：飞行器类型
 * @param mapView：地图view
 * @param viewModel：Vm
 * @param mapZoom：地图缩放级别
 * @param onMissionSaved：保存回调
 * @param onMissionCancel：返回回调
 */
@Composable
fun SurveyRouteEdit(
    modifier: Modifier,
    editMission: Mission2? = null,
    importLagLngList: MutableState<List<LatLng>?>,
    mavType: VehicleType = VehicleType.QUADROTOR,
    mapView: MapView,
    viewModel: SurveyViewModel = hiltViewModel(),
    mapZoom: MutableFloatState,
    onMissionSaved: (Mission2) -> Unit,
    onMissionCancel: () -> Unit
) {
    // Both sides of the comparison are the same literal, so topPadding is always 44.dp.
    val topPadding = if ("uav" == "uav") 44.dp else 36.dp
    val density = LocalDensity.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    //绘制航点数据集
    val wayPointNodeLinkedList = remember { LinkedList<WayPointNode>() }
    //是否显示清除航点弹窗
    val showClearConfirm = remember { mutableStateOf(false) }
    // True while the side settings panel is collapsed; toggled by the indent icon.
    val fold = remember { mutableStateOf(false) }
    // Measured width of the settings panel in pixels, used as the distance the toggle icon slides
    // when folding.
    val foldWidth = remember { mutableIntStateOf(0) }
    // The one polygon drawn on the map; clearPolygon removes it and sets null, and the next
    // first-vertex add creates a fresh one.
    val polygon = remember { mutableStateOf<Polygon?>(null) }
    // Polyline showing the survey lines from the view model, replaced on every emission of
    // surveyLines.
    val polyline = remember { mutableStateOf<Polyline?>(null) }
    // Vertex nodes nearest the first and last survey-line points, or null when there are no lines;
    // the selection effect reads it to keep the "S" and "E" letters.
    val surveyLineEndPoint = remember { mutableStateOf<Pair<WayPointNode, WayPointNode>?>(null) }
    // With CUSTOM, map taps add vertices; any other shape makes taps only record routeShapePos.
    val routeShape = remember { mutableStateOf(RouteShapeType.CUSTOM) }
    val routeShapePos = remember { mutableStateOf<LatLng?>(null) }
    // Pair of list position and coordinate for the selected node, set by marker clicks and by
    // vertex adds that notify the view model.
    val selectedMarkerIndex = viewModel.selectedMarkerIndex.collectAsState()
    //当前选中的marker
    val prevClickedNode = remember { mutableStateOf<WayPointNode?>(null) }

    // Route statistics from the view model, passed straight to RouteInfoPreview.
    val distance = viewModel.distance.collectAsState()
    val expectTime = viewModel.expectTime.collectAsState()
    val pointCount = viewModel.pointCount.collectAsState()
    val photoCount = viewModel.photoCount.collectAsState()
    val surveyArea = viewModel.surveyArea.collectAsState()
    val areaUnit = viewModel.areaUnitFlow.collectAsState()
    val speedUnit = viewModel.speedUnitFlow.collectAsState()

    // Animates the toggle icon by the panel width when folded and back to zero when unfolded.
    val foldOffSet = animateIntOffsetAsState(
        if (fold.value) IntOffset(foldWidth.intValue, 0) else IntOffset.Zero
    )
    //监听数据改变
    val isDataChange = remember { mutableStateOf(false) }
    //原数据
    val preMission = remember { mutableStateOf<Mission2?>(null) }
    //是否显示保存弹窗
    val isConfirmSave = remember { mutableStateOf(false) }
    // Computed once from the import list at first composition; remembered, so it stays true after
    // the list is nulled below, and while true map taps add nothing.
    val isImportRoute = remember { mutableStateOf(!importLagLngList.value.isNullOrEmpty()) }
    // Circle reported by RouteShape in screen pixels: centre point and radius.
    val circleShape = remember { mutableStateOf<Pair<Point, Float>?>(null) }
    // Rectangle reported by RouteShape in screen pixels: corner point, width and height.
    val reactShape = remember { mutableStateOf<Triple<Point, Float, Float>?>(null) }

    //监听waypoint超出限制的toast
    LaunchedEffect(Unit) {
        // Shows a short toast for each over-limit event; the collect keeps running for the life of
        // the composable.
        viewModel.eventWaypointOverLimit.collect {
            Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show()
        }
    }
    // Runs once: seeds the nodes from an existing mission or an import list, snapshots the
    // mission, then collects survey lines for the rest of the screen's life.
    LaunchedEffect(Unit) {
        if (editMission != null) {
            viewModel.loadMission(editMission)

            //编辑初始绘制航线
            val route = editMission.route
            // The route is cast, so an editMission whose route is not a SurveyRoute throws here.
            for (latLng in (route as SurveyRoute).polygon) {
                // isImport is false because loadMission has already given the view model these
                // points; only markers and polygon are built.
                addMarkerNodeByMapClick(
                    wayPointNodeLinkedList,
                    density,
                    viewModel,
                    polygon,
                    speedUnit,
                    mapView,
                    latLng,
                    false,
                    true
                )
            }
        } else {
            // New route: the view model gets a fresh mission, and imported points are added with
            // isImport true so each one also reaches the view model.
            viewModel.createMission()
            //导入航线的初始点集
            if (!importLagLngList.value.isNullOrEmpty()) {
                for (latLng in importLagLngList.value!!) {
                    addMarkerNodeByMapClick(
                        wayPointNodeLinkedList,
                        density,
                        viewModel,
                        polygon,
                        speedUnit,
                        mapView,
                        latLng,
                        true,
                        true
                    )
                }
                // Consumed so the import is not replayed; isImportRoute keeps its earlier value.
                importLagLngList.value = null
            }
        }

        // The snapshot is taken after the initial points are drawn and reported, so the back
        // handler only sees later edits as changes.
        preMission.value = viewModel.currentMission?.deepCopy()

        // collect suspends for good, so any step added after it in this effect would never run.
        viewModel.surveyLines.collect { lines ->
            clearPolyline(polyline)
            // No lines: drop the S/E pair so the selection effect stops marking ends.
            if (lines.isNullOrEmpty()) {
                surveyLineEndPoint.value = null
                return@collect
            }
            // Each emission replaces the whole polyline with the new line points.
            val options = createPolylineOptions()
            options.points.addAll(lines)
            polyline.value = mapView.addPolyline(options)

            //扫描线起点、终点最近的航点
            val vertices = wayPointNodeLinkedList.filter { !isAddMarker(it.marker) }
            // Nearest vertex to the first line point by map distance; "+" markers are excluded so
            // only real vertices can be tagged.
            val start = vertices.minByOrNull {
                MapUtils.calculateLineDistance(it.marker.position, lines.first())
            }
            val end = vertices.minByOrNull {
                MapUtils.calculateLineDistance(it.marker.position, lines.last())
            }
            // Both are null only when there are no vertices, in which case no letters are set.
            if (start != null && end != null) {
                // Icons are 20dp converted to pixels with the current density, the same size used
                // everywhere in this file.
                start.marker.setIcon(createMarkerBitmap("S", density.run { 20.dp.toPx().toInt() }))
                end.marker.setIcon(createMarkerBitmap("E", density.run { 20.dp.toPx().toInt() }))
                surveyLineEndPoint.value = Pair(start, end)
            }
        }
    }
    //每秒检测数据是否改变
    LaunchedEffect(Unit) {
        // Polls once per second and compares the snapshot with the current mission using the
        // class's equals.
        while (true) {
            delay(1000)
            isDataChange.value = preMission.value != viewModel.currentMission
        }
    }

    //地图监听
    LaunchedEffect(mapView) {
        // Listeners are re-registered whenever the mapView instance changes.
        mapView.setMapClickListener { latLng ->
            if (isImportRoute.value) return@setMapClickListener
            // In CUSTOM mode a tap appends a vertex after the current last one, with all defaults
            // so the view model is told and the new vertex is selected.
            if (routeShape.value == RouteShapeType.CUSTOM) {
                addMarkerNodeByMapClick(
                    wayPointNodeLinkedList,
                    density,
                    viewModel,
                    polygon,
                    speedUnit,
                    mapView,
                    latLng
                )
            } else {
                // In shape modes the tap position is only stored.
                routeShapePos.value = latLng
            }
        }
        mapView.setMyLocationChangeListener { }
        // Dragged markers are matched by id; a marker that belongs to no node is ignored.
        mapView.setMarkerDragListener { marker ->
            val node = wayPointNodeLinkedList.firstOrNull { it.marker.id == marker.id }
            // The move may be refused by the view model's intersection check, in which case the
            // model keeps the old point.
            if (node != null) {
                updateSurveyNodePosition(
                    viewModel,
                    density,
                    speedUnit,
                    wayPointNodeLinkedList,
                    polygon,
                    node,
                    marker.position
                )
            }
        }
        //markers点击监听
        mapView.setMarkerClickListener { marker ->
            if (isAddMarker(marker)) {
                // Tapping a "+" turns it into a vertex between its two neighbours.
                addNodeByAddMarker(
                    wayPointNodeLinkedList,
                    viewModel,
                    density,
                    speedUnit,
                    polygon,
                    mapView,
                    marker
                )
            } else if (!isDistanceMarker(marker)) {
                // Any other non-distance marker is a vertex; the stored index is its list
                // position, which the selection effect uses to find it again.
                val index = wayPointNodeLinkedList.indexOfFirst { it.marker.id == marker.id }
                if (index != -1) {
                    viewModel.updateSelectedMarkerIndex(Pair(index, marker.position))
                }
            }
            // The listener returns true for every marker tapped.
            true
        }
    }

    //选中的marker图标更新
    LaunchedEffect(selectedMarkerIndex.value, surveyLineEndPoint.value) {
        // Reruns when the selection or the S/E pair changes, so letters stay right after either
        // moves.
        Logger.d("selectedMarkerIndex: ${selectedMarkerIndex.value}", TAG)
        val selected = selectedMarkerIndex.value
        if (selected != null) {
            // selected.first is a list position; if the list has shrunk since, nothing is redrawn.
            val node = wayPointNodeLinkedList.getOrNull(selected.first) ?: return@LaunchedEffect
            val start = surveyLineEndPoint.value?.first
            val end = surveyLineEndPoint.value?.second

            val index = node.index
            // The selected vertex keeps its "S" or "E" letter, compared by node index; any other
            // vertex has an empty label.
            val markerSelectedTypeText = if (start != null && index == start.index) {
                "S"
            } else if (end != null && index == end.index) {
                "E"
            } else {
                ""
            }

            // Redraws the previously selected node unselected, again with its own S/E letter,
            // before highlighting the new one.
            if (prevClickedNode.value != null) {
                val prevIndex = prevClickedNode.value?.index
                val currentSelectTypeText = if (prevIndex == start?.index) {
                    "S"
                } else if (prevIndex == end?.index) {
                    "E"
                } else {
                    ""
                }
                val bitmap = createMarkerBitmap(
                    currentSelectTypeText,
                    density.run { 20.dp.toPx().toInt() }
                )
                prevClickedNode.value?.marker?.setIcon(bitmap)
            }

            // Draws the new selection with its letter and the extra true argument, then remembers
            // the node so the next change can restore it and the delete button knows which node to
            // remove.
            val bitmap = createMarkerBitmap(
                markerSelectedTypeText,
                density.run { 20.dp.toPx().toInt() },
                true
            )
            node.marker.setIcon(bitmap)
            prevClickedNode.value = node
            Logger.d("first: ${start?.index} last: ${end?.index}", TAG)
        }
    }

    //地图缩放隐藏“+”
    LaunchedEffect(mapZoom.floatValue) {
        // Below zoom 14 every "+" marker is hidden, at 14 and above they are shown; this only runs
        // when the zoom value changes.
        wayPointNodeLinkedList.filter { isAddMarker(it.marker) }.forEach {
            it.marker.setVisible(!(mapZoom.floatValue < 14f))
        }
    }
    DisposableEffect(Unit) {
        // Removes everything this screen drew on the shared map when it leaves composition.
        onDispose {
            clearPolygon(polygon)
            clearPolyline(polyline)
            clearWaypointNodes(wayPointNodeLinkedList)
        }
    }
    //航线信息
    RouteInfoPreview(
        distance.value,
        expectTime.value,
        pointCount.value,
        photoCount.value,
        surveyArea.value,
        areaUnit.value,
        speedUnit.value
    )

    //编辑航点类型
    Box(modifier = modifier) {
        // RouteShape reports the current circle or rectangle in screen pixels; the values are
        // stored and used only when the settings panel asks to generate points.
        RouteShape(
            routeShape.value,
            mapView,
            mapZoom,
            speedUnit.value,
            { point: Point, radius: Float ->
                circleShape.value = Pair(point, radius)
            },
            { point: Point, width: Float, height: Float ->
                reactShape.value = Triple(point, width, height)
            }
        )
    }

    // Left column holds the title bar, clear/delete buttons and shape settings; right side holds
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
                    text = stringResource(id = R.string.mission_survey),
                    modifier = Modifier.weight(1f, false),
                    textAlign = TextAlign.Center
                )
                // Saves whatever mission the view model holds; nothing happens when currentMission
                // is null.
                IconTextButton(
                    onClick = {
                        coroutineScope.launch {
                            viewModel.currentMission?.let { onMissionSaved(it) }
                        }
                    },
                    text = stringResource(id = R.string.txt_route_create_save)
                ) {
                    Icon(imageVector = Icons.Default.Done, contentDescription = null)
                }
                // The view model abandons the mission before the caller is told to leave.
                IconTextButton(
                    onClick = {
                        viewModel.abandonMission()
                        onMissionCancel()
                    },
                    text = stringResource(id = R.string.txt_route_create_abandon)
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }

            Column(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .background(MaterialTheme.colorScheme.surfaceDim, MaterialTheme.shapes.small)
                    .width(itemSize)
            ) {
                // The clear dialog only opens when there is at least one node.
                IconTextButton(
                    Modifier.size(itemSize),
                    onClick = {
                        if (wayPointNodeLinkedList.isNotEmpty()) {
                            showClearConfirm.value = true
                        }
                    },
                    text = stringResource(id = R.string.txt_route_item_clear)
                ) {
                    Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                }
                // Deletes the selected vertex, or the last one when nothing is selected.
                IconTextButton(
                    Modifier.size(itemSize),
                    onClick = {
                        deleteNodeBySelect(
                            wayPointNodeLinkedList,
                            viewModel,
                            prevClickedNode,
                            density,
                            mapView,
                            speedUnit,
                            polygon,
                            polyline
                        )
                    },
                    text = stringResource(id = R.string.txt_route_item_delete)
                ) {
                    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                }
            }

            //编辑设置
            RouteShapeSetting(
                routeShape.value,
                { ordinal: Int ->
                    RouteShapeType.entries.firstOrNull { it.ordinal == ordinal }?.let {
                        // An ordinal with no matching RouteShapeType leaves the shape unchanged.
                        routeShape.value = it
                    }
                },
                { count: Int? ->
                    coroutineScope.launch {
                        // Turns the stored shape into screen points, replaces every node with them
                        // and reports each to the view model.
                        val circle = circleShape.value
                        val rect = reactShape.value
                        // A circle wins over a rectangle when both are stored, but needs a
                        // non-null count; count 0 gives no points, so the route is just cleared.
                        val screenPoints = if (circle != null && count != null) {
                            val (center, radius) = circle
                            // Points are spaced evenly by angle: count 4, centre (100,100), radius
                            // 50 gives (150,100), (100,150), (50,100), (100,50), going clockwise
                            // on screen since y grows downward.
                            List(count) { i ->
                                val angle = 2 * PI * i / count
                                Point(
                                    (center.x + radius * cos(angle)).toInt(),
                                    (center.y + radius * sin(angle)).toInt()
                                )
                            }
                        } else if (rect != null) {
                            // Four corners in order: top-left, top-right, bottom-right,
                            // bottom-left, with width and height truncated to whole pixels.
                            val (corner, width, height) = rect
                            listOf(
                                Point(corner.x, corner.y),
                                Point(corner.x + width.toInt(), corner.y),
                                Point(corner.x + width.toInt(), corner.y + height.toInt()),
                                Point(corner.x, corner.y + height.toInt())
                            )
                        } else {
                            // Neither shape is known yet, so existing nodes are kept.
                            return@launch
                        }
                        // Overlays and nodes are cleared and the view model reset before
                        // re-adding, so indexes restart at 0.
                        clearPolygon(polygon)
                        clearPolyline(polyline)
                        clearWaypointNodes(wayPointNodeLinkedList)
                        viewModel.onSurveyPointCleared()
                        // Screen points the map cannot convert are dropped; the rest are added in
                        // order as new vertices.
                        screenPoints.mapNotNull { mapView.fromScreenLocation(it) }.forEach {
                            addMarkerNodeByMapClick(
                                wayPointNodeLinkedList,
                                density,
                                viewModel,
                                polygon,
                                speedUnit,
                                mapView,
                                it
                            )
                        }
                    }
                }
            )
        }

        Row(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.7f)
        ) {
            // Shows the fold direction and slides by the panel width with the fold animation.
            Icon(
                painter = painterResource(
                    if (fold.value) R.drawable.ic_indent_left else R.drawable.ic_indent_right
                ),
                contentDescription = "",
                modifier = Modifier
                    .offset { foldOffSet.value }
                    .clickable { fold.value = !fold.value }
                    .background(MaterialTheme.colorScheme.surfaceDim, MaterialTheme.shapes.extraSmall)
                    .padding(4.dp)
            )
            // The panel slides out to the left and fades when folded, and slides back in when
            // unfolded.
            AnimatedVisibility(
                visible = !fold.value,
                enter = slideInHorizontally { -it } + fadeIn(initialAlpha = 0.3f),
                exit = slideOutHorizontally { -it } + fadeOut()
            ) {
                // The empty clickable without indication consumes taps on the panel; the size
                // callback keeps foldWidth current. SurveySetting's position edits arrive as a
                // list position and go through the same update path as a drag.
                Row(
                    modifier = modifier
                        .fillMaxHeight()
                        .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { }
                        .onSizeChanged { foldWidth.intValue = it.width },
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    //航点属性设置
                    SurveySetting(
                        Modifier.fillMaxWidth(),
                        viewModel,
                        mavType
                    ) { index, latLng ->
                        wayPointNodeLinkedList.getOrNull(index)?.let { node ->
                            updateSurveyNodePosition(
                                viewModel,
                                density,
                                speedUnit,
                                wayPointNodeLinkedList,
                                polygon,
                                node,
                                latLng
                            )
                        }
                    }
                }
            }
        }
    }

    // Shown when back is pressed with unsaved changes: confirm saves, dismiss abandons and leaves.
    if (isConfirmSave.value) {
        ConfirmDialog(
            message = stringResource(id = R.string.whether_save),
            onConfirm = {
                coroutineScope.launch {
                    viewModel.currentMission?.let { onMissionSaved(it) }
                }
            },
            onDismiss = {
                viewModel.abandonMission()
                onMissionCancel()
            },
        )
    }

    // A change only counts when a snapshot exists and differs from the current mission; otherwise
    // back abandons and leaves at once.
    BackHandler(enabled = true) {
        if (preMission.value != null && preMission.value != viewModel.currentMission) {
            isConfirmSave.value = true
        } else {
            viewModel.abandonMission()
            onMissionCancel()
        }
    }

    //删除航线
    if (showClearConfirm.value) {
        // Confirming removes the polygon, all markers and the survey polyline, and resets the view
        // model's points.
        ConfirmDialog(
            message = stringResource(id = R.string.air_route_clear_waypoints),
            title = null,
            onConfirm = {
                showClearConfirm.value = false
                clearPolygon(polygon)
                clearWaypointNodes(wayPointNodeLinkedList)
                clearPolyline(polyline)
                viewModel.onSurveyPointCleared()
            },
            onDismiss = {
                showClearConfirm.value = false
            },
        )
    }
}

/**
 * 地图点击添加点
 */
private fun addMarkerNodeByMapClick(
    waypointNodes: LinkedList<WayPointNode>,
    density: Density,
    model: SurveyViewModel,
    surveyPolygon: MutableState<Polygon?>,
    speedUnit: State<SpeedUnit?>,
    mapView: MapView,
    it: LatLng,
    isImport: Boolean = true,
    displayDistanceLabels: Boolean = true,
) {
    // First vertex: it gets index 0, no "+" markers, and a new polygon holding just this point.
    if (waypointNodes.isEmpty()) {
        val markerOption = createMarkerOptions(displayDistanceLabels)
        markerOption.icon = createMarkerBitmap(
            null,
            density.run { 20.dp.toPx().toInt() }
        )
        val startPosition = LatLng(it.latitude, it.longitude)
        markerOption.position = startPosition
        val startMarker = mapView.addMarker(markerOption)
        if (startMarker != null) {
            // The node is added only if the map returned a marker; the polygon is created either
            // way.
            waypointNodes.add(
                WayPointNode(
                    startMarker,
                    null,
                    null,
                    0
                )
            )
            // Reports point 0 to the view model and selects it.
            if (isImport) {
                model.onSurveyPointAdded(it, 0)
                model.updateSelectedMarkerIndex(Pair(0, startMarker.position))
            }
        }
        val polygonOption = createPolygonOptions()
        polygonOption.points.addAll(arrayOf(startPosition))
        surveyPolygon.value = mapView.addPolygon(polygonOption)

        updatePolygon(waypointNodes, surveyPolygon)
    } else {
        // If a closing "+" exists (three or more vertices), it is removed first so the new vertex
        // can be appended after the current last vertex and a fresh closing "+" built.
        val startPointNode = waypointNodes.first
        if (startPointNode.prevNode != null) {
            startPointNode.prevNode?.marker?.remove()
            waypointNodes.remove(startPointNode.prevNode)
            startPointNode.prevNode = null
            // After removing the closing "+" the list ends on the last vertex, which must no
            // longer point to the deleted marker.
            waypointNodes.last.nextNode = null
        }
        //从LinkedList集合获取最后一个航点node
        val lastNode = waypointNodes.last

        //点击地图，创建新marker
        val replaceWayPointMarkerOption = createMarkerOptions(displayDistanceLabels)
        replaceWayPointMarkerOption.icon = createMarkerBitmap(
            null,
            density.run { 20.dp.toPx().toInt() }
        )
        replaceWayPointMarkerOption.position = LatLng(it.latitude, it.longitude)
        val replaceWayPointMarker = mapView.addMarker(replaceWayPointMarkerOption)

        // The new vertex goes two positions after the last vertex, leaving the odd slot between
        // them for the "+" marker; the map-returned marker is asserted non-null.
        val replaceWayPointNode = WayPointNode(replaceWayPointMarker!!, null, null, lastNode.index + 2)

        // All callers in this file pass true, so the "+" branch is the one in use.
        if (displayDistanceLabels) {
            // With more than one node the old last vertex may carry an "E" or selection look, so
            // its icon is reset to plain.
            if (waypointNodes.size > 1) {
                val icon = createMarkerBitmap(
                    null,
                    density.run { 20.dp.toPx().toInt() }
                )
                lastNode.marker.setIcon(icon)
            }

            //两点中间的“+”标注点
            val labelOptionTwo = createMarkerOptions(false)
            // The "+" marker sits at the arithmetic mean of the two coordinates.
            val latTwo = (lastNode.marker.position.latitude + it.latitude) / 2
            val lngTwo = (it.longitude + lastNode.marker.position.longitude) / 2.0
            labelOptionTwo.position = LatLng(latTwo, lngTwo)

            //两点间距离截断到一位小数
            val pointDistance =
                (MapUtils.calculateLineDistance(lastNode.marker.position, it) * 10).toInt() / 10.0f

            // Distance is truncated to one decimal before formatting: 123.47 becomes 1234 then
            // 123.4.
            labelOptionTwo.icon = createMarkerBitmap(
                "+",
                density.run { 20.dp.toPx().toInt() },
                labelContent = ComposeTextUtils.formatDistance(
                    pointDistance,
                    speedUnit.value
                )
            )
            val disMarkerTwo = mapView.addMarker(labelOptionTwo)
            // Title "+" together with a non-draggable marker is what isAddMarker checks.
            disMarkerTwo?.setTitle("+")

            // Links last vertex, "+" and new vertex in both directions; the "+" takes the odd
            // index between them.
            val disNodeTwo = disMarkerTwo?.let { dst ->
                //添加标注点位置在下一个marker之前
                val disNode =
                    WayPointNode(
                        dst,
                        null,
                        null,
                        lastNode.index + 1
                    )
                lastNode.nextNode = disNode
                disNode.prevNode = lastNode
                disNode.nextNode = replaceWayPointNode
                replaceWayPointNode.prevNode = disNode
                disNode
            }
            if (disNodeTwo != null) {
                waypointNodes.add(disNodeTwo)
            }
        } else {
            //两点中间的距离标注点
            val labelOption = createMarkerOptions(false)
            val lat = (lastNode.marker.position.latitude + it.latitude) / 2
            val lng = (it.longitude + lastNode.marker.position.longitude) / 2.0
            labelOption.position = LatLng(lat, lng)

            //两点间距离截断到一位小数
            val pointDistance =
                (MapUtils.calculateLineDistance(lastNode.marker.position, it) * 10).toInt() / 10.0f

            labelOption.icon = createMarkerBitmap(
                null,
                density.run { 20.dp.toPx().toInt() },
                labelContent = ComposeTextUtils.formatDistance(
                    pointDistance,
                    speedUnit.value
                )
            )
            val disMarker = mapView.addMarker(labelOption)
            // Titled "distance" so the marker click listener ignores it.
            disMarker?.setTitle("distance")

            val disNode = disMarker?.let { dst ->
                val disNode =
                    WayPointNode(
                        dst,
                        null,
                        null,
                        lastNode.index + 1
                    )
                lastNode.nextNode = disNode
                disNode.prevNode = lastNode
                disNode.nextNode = replaceWayPointNode
                replaceWayPointNode.prevNode = disNode
                disNode
            }

            if (disNode != null) {
                waypointNodes.add(disNode)
            }
        }

        //添加Node
        waypointNodes.add(replaceWayPointNode)
        //首尾闭合的“+”标注点
        if (displayDistanceLabels && waypointNodes.size >= 5) {
            // Reached once the list has at least five nodes, i.e. three vertices with two "+"
            // between them; the closing "+" links the new vertex back to the first one.
            val startPointNodeDis = waypointNodes.first

            val labelOptionThree = createMarkerOptions(false)
            val latThree =
                (replaceWayPointNode.marker.position.latitude + startPointNodeDis.marker.position.latitude) / 2
            val lngThree =
                (replaceWayPointNode.marker.position.longitude + startPointNodeDis.marker.position.longitude) / 2

            labelOptionThree.position = LatLng(latThree, lngThree)

            val pointDistance =
                (MapUtils.calculateLineDistance(
                    startPointNodeDis.marker.position,
                    replaceWayPointNode.marker.position
                ) * 10).toInt() / 10.0f

            labelOptionThree.icon = createMarkerBitmap(
                "+",
                density.run { 20.dp.toPx().toInt() },
                labelContent = ComposeTextUtils.formatDistance(
                    pointDistance,
                    speedUnit.value
                )
            )
            val disMarkerThree = mapView.addMarker(labelOptionThree)
            disMarkerThree?.setTitle("+")

            // The closing "+" takes the slot after the new vertex: with last vertex 2 and new
            // vertex 4 it gets index 5.
            val disNodeThree = disMarkerThree?.let { dst ->
                val disNode =
                    WayPointNode(
                        dst,
                        null,
                        null,
                        lastNode.index + 3
                    )
                replaceWayPointNode.nextNode = disNode
                disNode.prevNode = replaceWayPointNode
                disNode.nextNode = startPointNodeDis
                startPointNodeDis.prevNode = disNode
                disNode
            }
            if (disNodeThree != null) {
                waypointNodes.add(disNodeThree)
            }
        }
        // The polygon is rebuilt from all vertex positions in list order.
        updatePolygon(waypointNodes, surveyPolygon)

        if (isImport) {
            Logger.d("add marker node:${replaceWayPointNode.index}", TAG)
            // The view model index is the node index halved: the third vertex, index 4, is point
            // 2.
            model.onSurveyPointAdded(it, replaceWayPointNode.index / 2)
            model.updateSelectedMarkerIndex(Pair(replaceWayPointNode.index, it))
        }
    }
}

/**
 * 点击"+"添加点
 */
private fun addNodeByAddMarker(
    waypointNodes: LinkedList<WayPointNode>,
    model: SurveyViewModel,
    density: Density,
    speedUnit: State<SpeedUnit?>,
    surveyPolygon: MutableState<Polygon?>,
    mapView: MapView,
    it: Marker,
) {
    // The tapped "+" is found by marker id; the last list node is read before any insertion to
    // detect the closing "+".
    val pointNode = waypointNodes.firstOrNull { n -> n.marker.id == it.id }
    val lastNode = waypointNodes.last
    // The check is repeated here, so a marker that is no longer a "+" or has no node is ignored.
    if (isAddMarker(it) && pointNode != null) {
        // Making the marker draggable turns it into a vertex, since isAddMarker then returns false
        // for it.
        it.makeDraggable()
        Logger.d("add marker node:${pointNode.index + 1}", TAG)
        // The tapped "+" at index 2k+1 becomes point k+1, right after vertex k.
        model.onSurveyPointAdded(it.position, (pointNode.index + 1) / 2)
        model.updateSelectedMarkerIndex(Pair(pointNode.index + 1, it.position))
        val prevPoint = pointNode.prevNode
        val nextPoint = pointNode.nextNode
        //当有两点间polyline时移除
        if (prevPoint?.nextPolyline != null) {
            // Any polyline stored between the neighbours is removed and both references cleared.
            prevPoint.nextPolyline?.remove()
            prevPoint.nextPolyline = null
            nextPoint?.prevPolyline = null
        }

        // Insertion needs both neighbours; they exist for every "+" built by the add helpers.
        if (prevPoint != null && nextPoint != null) {
            // The converted node takes the even index after its old odd one: "+" 3 becomes vertex
            // 4.
            pointNode.index += 1
            Logger.d(
                "addMarkerNodeByMarker, prev: ${prevPoint.index}, next: ${nextPoint.index}, markerNode: ${pointNode.index}",
                TAG
            )

            //判断点击的“+” 是否是最后一个"+"
            if (it.id == lastNode.marker.id) {
                // When the closing "+" is tapped, the former last vertex also gets a plain icon,
                // since it is no longer the end.
                prevPoint.marker.setIcon(
                    createMarkerBitmap(
                        null,
                        density.run { 20.dp.toPx().toInt() }
                    )
                )

                it.setIcon(
                    createMarkerBitmap(
                        null,
                        density.run { 20.dp.toPx().toInt() }
                    )
                )
            } else {
                it.setIcon(
                    createMarkerBitmap(
                        null,
                        density.run { 20.dp.toPx().toInt() }
                    )
                )
            }

            //上一点与新点之间的“+”
            val disMarkerOne = createMarkerOptions(false)
            //两点中心lat
            val disLatOne =
                (pointNode.marker.position.latitude + prevPoint.marker.position.latitude) / 2
            val disLngOne =
                (pointNode.marker.position.longitude + prevPoint.marker.position.longitude) / 2

            disMarkerOne.position =
                LatLng(disLatOne, disLngOne)

            // Each new "+" label shows the truncated distance from the new vertex to its
            // neighbour.
            val pointDistanceOne =
                MapUtils.calculateLineDistance(prevPoint.marker.position, pointNode.marker.position)
            val ptOne =
                (pointDistanceOne * 10).toInt() / 10.0f
            disMarkerOne.icon = createMarkerBitmap(
                "+",
                density.run { 20.dp.toPx().toInt() },
                labelContent = ComposeTextUtils.formatDistance(
                    ptOne,
                    speedUnit.value
                )
            )
            val disMarkerTwo = mapView.addMarker(disMarkerOne)
            disMarkerTwo?.setTitle("+")

            // The left "+" takes the odd index just before the new vertex and is linked between
            // the previous vertex and it.
            val disNodeOne: WayPointNode? = disMarkerTwo?.let { dst ->
                val disNode =
                    WayPointNode(
                        dst,
                        null,
                        null,
                        pointNode.index - 1
                    )
                prevPoint.nextNode = disNode
                disNode.prevNode = prevPoint

                disNode.nextNode = pointNode
                pointNode.prevNode = disNode
                disNode
            }
            if (disNodeOne != null) {
                // Inserted by list position equal to its index; this relies on positions and
                // indexes matching. Example: tapping "+" 3 among V0, +1, V2, +3, V4, +5 inserts
                // the new "+" at 3 and pushes the old node to 4.
                waypointNodes.add(pointNode.index - 1, disNodeOne)
            }

            //新点与下一点之间的“+”
            val disMarker = createMarkerOptions(false)

            //两点中心lat
            val disLat =
                (pointNode.marker.position.latitude + nextPoint.marker.position.latitude) / 2
            val disLng =
                (pointNode.marker.position.longitude + nextPoint.marker.position.longitude) / 2

            disMarker.position =
                LatLng(disLat, disLng)

            val pointDistance =
                MapUtils.calculateLineDistance(nextPoint.marker.position, pointNode.marker.position)
            val pt =
                (pointDistance * 10).toInt() / 10.0f
            disMarker.icon = createMarkerBitmap(
                "+",
                density.run { 20.dp.toPx().toInt() },
                labelContent = ComposeTextUtils.formatDistance(
                    pt,
                    speedUnit.value
                )
            )
            val disMarkerThree = mapView.addMarker(disMarker)
            disMarkerThree?.setTitle("+")
            val disNode: WayPointNode? = disMarkerThree?.let { dst ->
                val disNode =
                    WayPointNode(
                        dst,
                        null,
                        null,
                        pointNode.index + 1
                    )
                pointNode.nextNode = disNode
                disNode.prevNode = pointNode

                disNode.nextNode = nextPoint
                nextPoint.prevNode = disNode
                disNode
            }

            if (disNode != null) {
                // The right "+" goes at index + 1; continuing the example, the list becomes V0,
                // +1, V2, +3, V4, +5, then old V4 and +5 at positions 6 and 7.
                waypointNodes.add(pointNode.index + 1, disNode)
            }

            //新增了2个点，之后的node的index加2
            val startNodeDis = waypointNodes.first
            // Walks forward from the new right "+" and adds 2 to every node after it up to and
            // including the one whose next is the first node, so old V4 and +5 become 6 and 7;
            // tapping the closing "+" renumbers nothing.
            var isChange = pointNode.nextNode
            while (isChange != null) {
                // Stopping before wrapping to the first node keeps the circular links from looping
                // forever.
                if (isChange.nextNode == startNodeDis) {
                    break
                }
                // A broken chain ends the walk without error.
                isChange = isChange.nextNode ?: break
                isChange.index = isChange.index + 2
            }
            updatePolygon(waypointNodes, surveyPolygon)
        }
    }
}

/**
 * Moves one vertex to latLng after the view model accepts it, then refits the "+" labels on both
 * sides and the polygon; the two callers in this file use the default arguments.
 */
private fun updateSurveyNodePosition(
    model: SurveyViewModel,
    density: Density,
    speedUnit: State<SpeedUnit?>,
    waypointNodes: LinkedList<WayPointNode>,
    surveyPolygon: MutableState<Polygon?>,
    currentNode: WayPointNode,
    latLng: LatLng,
    checkIntersect: Boolean = true,
    isPolygon: Boolean = false,
    originPolygon: List<LatLng?>? = null,
) {
    // Vertex index 2k maps to view model point k.
    val pointIndex = currentNode.index / 2
    Logger.d("updateSurveyNodePosition", TAG)
    // A false result from the intersection check rejects the move; only with isPolygon and
    // originPolygon set are markers restored, otherwise the view model just keeps the old point.
    if (checkIntersect && !model.checkSurveyPointIntersect(latLng, pointIndex)) {
        if (isPolygon && originPolygon != null) {
            Logger.d("updateSurveyNodePosition need to revert", TAG)
            revertSurveyNode(
                density,
                speedUnit,
                waypointNodes,
                surveyPolygon,
                currentNode,
                originPolygon
            )
        }
        return
    }
    // The view model is updated before the marker so both hold the accepted position.
    model.onSurveyPointUpdated(latLng, pointIndex)

    currentNode.marker.setPosition(latLng)
    //修改附加marker
    val prevPoint = currentNode.prevNode
    val nextPoint = currentNode.nextNode
    // The previous "+" is recentred between this vertex and the vertex before it; for a first
    // vertex without a closing "+" nothing changes.
    updateNeighborNode(
        density, speedUnit,
        currentNode, prevPoint, currentNode.prevNode?.prevNode
    )
    // Likewise the next "+" is recentred between this vertex and the vertex after it.
    updateNeighborNode(
        density, speedUnit,
        currentNode, nextPoint, currentNode.nextNode?.nextNode
    )
    updatePolygon(waypointNodes, surveyPolygon)
}

/**
 * 删除最后的航点
 */
private fun deleteNode(
    waypointNodes: LinkedList<WayPointNode>,
    model: SurveyViewModel,
    density: Density,
    mapView: MapView,
    speedUnit: State<SpeedUnit?>,
    surveyPolygon: MutableState<Polygon?>
) {
    // Takes the last list node, which is the closing "+" with three or more vertices, or the last
    // vertex otherwise; an empty list gives null and only the polygon refresh runs.
    val deleteNode = waypointNodes.pollLast()
    Logger.d("markers:${waypointNodes.size}, last Index: ${deleteNode?.index}", TAG)

    // Closing "+" case: removes it, the last vertex and the "+" before that vertex, i.e. three
    // nodes.
    if (deleteNode != null && isAddMarker(deleteNode.marker)) {
        // The closing "+" index halved is the last vertex's point: with three vertices, index 5
        // gives point 2.
        model.onSurveyPointRemoved(
            deleteNode.marker.position,
            deleteNode.index / 2
        )
        deleteNode.marker.remove()

        // The last vertex is taken off the map and out of the list.
        val deleteNodeOne = deleteNode.prevNode

        deleteNodeOne?.marker?.remove()
        waypointNodes.remove(deleteNodeOne)

        // The "+" before the removed vertex is also removed from map and list.
        val deleteNodeTwo = deleteNodeOne?.prevNode
        deleteNodeTwo?.marker?.remove()

        deleteNodeOne?.nextNode = null
        waypointNodes.remove(deleteNodeTwo)

        //重新添加首尾闭合的“+”标注点
        if (waypointNodes.size >= 5) {
            // With at least three vertices left, a new closing "+" is built from the new last
            // vertex to the first.
            val startPointNodeDis = waypointNodes.first
            val singleNodeDis = waypointNodes.last

            // The new last vertex is redrawn with a plain icon and no label.
            singleNodeDis.marker.setIcon(
                createMarkerBitmap(
                    null,
                    density.run { 20.dp.toPx().toInt() },
                    labelContent = null
                )
            )

            val labelOptionThree = createMarkerOptions(false)
            val latThree =
                (singleNodeDis.marker.position.latitude + startPointNodeDis.marker.position.latitude) / 2
            val lngThree =
                (singleNodeDis.marker.position.longitude + startPointNodeDis.marker.position.longitude) / 2

            labelOptionThree.position = LatLng(latThree, lngThree)

            val pointDistance =
                (MapUtils.calculateLineDistance(
                    startPointNodeDis.marker.position,
                    singleNodeDis.marker.position
                ) * 10).toInt() / 10.0f

            labelOptionThree.icon = createMarkerBitmap(
                "+",
                density.run { 20.dp.toPx().toInt() },
                labelContent = ComposeTextUtils.formatDistance(
                    pointDistance,
                    speedUnit.value
                )
            )
            val disMarkerThree = mapView.addMarker(labelOptionThree)
            disMarkerThree?.setTitle("+")

            val disNodeThree = disMarkerThree?.let { dst ->
                val disNode =
                    WayPointNode(
                        dst,
                        null,
                        null,
                        waypointNodes.size
                    )

                singleNodeDis.nextNode = disNode
                disNode.prevNode = singleNodeDis
                disNode.nextNode = startPointNodeDis
                startPointNodeDis.prevNode = disNode
                disNode
            }

            if (disNodeThree != null) {
                waypointNodes.add(disNodeThree)
            }
        }
    } else if (deleteNode != null) {
        // Fewer than three vertices: the last vertex and the "+" before it, if any, are removed.
        deleteNode.marker.remove()
        val deletePrevNode = deleteNode.prevNode
        deletePrevNode?.marker?.remove()

        deletePrevNode?.let {
            waypointNodes.remove(it)
        }
        // The view model drops the point at index / 2, e.g. vertex 2 is point 1.
        model.onSurveyPointRemoved(
            deleteNode.marker.position,
            deleteNode.index / 2
        )
    }
    // The polygon is refit to the remaining vertices in both cases.
    updatePolygon(waypointNodes, surveyPolygon)
}

/**
 * 删除选中的航点
 */
private fun deleteNodeBySelect(
    waypointNodes: LinkedList<WayPointNode>,
    model: SurveyViewModel,
    currentSelectedMarker: MutableState<WayPointNode?>,
    density: Density,
    mapView: MapView,
    speedUnit: State<SpeedUnit?>,
    surveyPolygon: MutableState<Polygon?>,
    surveyPolyline: MutableState<Polyline?>
) {
    // The selection is the node last highlighted by the selection effect.
    val currentSelectMarker = currentSelectedMarker.value
    if (currentSelectMarker != null) {
        // A selected node with no next link is the last vertex of an open route, so deleting the
        // last node removes it.
        if (currentSelectMarker.nextNode == null) {
            deleteNode(
                waypointNodes,
                model,
                density,
                mapView,
                speedUnit,
                surveyPolygon
            )
        } else {
            //保留除选中点外的航点位置，清除后重新绘制
            val originWayPoint: List<WayPointNode> =
                waypointNodes.filter {
                    // Otherwise every vertex except the selected one is kept by position, dropping
                    // all "+" markers.
                    it.marker.id != currentSelectMarker.marker.id && !isAddMarker(it.marker)
                }
            val list = originWayPoint.map {
                it.marker.position
            }

            // All overlays and nodes are removed, including the survey polyline, before redrawing.
            clearPolygon(surveyPolygon)
            clearPolyline(surveyPolyline)
            clearWaypointNodes(waypointNodes)

            // The view model is reset so the re-adds below rebuild its points from 0.
            model.onSurveyPointCleared()

            // Each kept position is added as a map tap with the view model notified, which also
            // renumbers nodes and rebuilds the "+" and closing markers; the selection moves to the
            // last re-added vertex.
            list.forEach {
                addMarkerNodeByMapClick(
                    waypointNodes,
                    density, model, surveyPolygon, speedUnit, mapView,
                    it,
                    true,
                    displayDistanceLabels = true
                )
            }
        }
        // The stored selection is cleared so the next delete without a new selection removes the
        // last node.
        currentSelectedMarker.value = null
    } else {
        // Nothing selected: the last node is deleted.
        deleteNode(
            waypointNodes,
            model,
            density,
            mapView,
            speedUnit,
            surveyPolygon
        )
    }
    // Refreshes the polygon once more after either path.
    updatePolygon(waypointNodes, surveyPolygon)
}

/**
 * 还原选中节点
 */
private fun revertSurveyNode(
    density: Density,
    speedUnit: State<SpeedUnit?>,
    waypointNodes: LinkedList<WayPointNode>,
    surveyPolygon: MutableState<Polygon?>,
    currentSelectMarker: WayPointNode?,
    originPolygon: List<LatLng?>
) {
    // originPolygon is read as [vertex position, previous "+" position, next "+" position]; index
    // 0 is also the base for both new distances.
    val rightLatLng = originPolygon[0]
    val centerNode = currentSelectMarker?.prevNode
    val leftNode = centerNode?.prevNode
    val rightNode = currentSelectMarker?.nextNode
    val right1Node = rightNode?.nextNode
    // Restoring needs a vertex on each side two steps away; if either is missing, or the original
    // position is null, nothing changes.
    if (currentSelectMarker == null
        || leftNode == null
        || right1Node == null
        || rightLatLng == null
    ) return
    // Distance from the vertex before to the original position, truncated to one decimal like the
    // other labels.
    val preDistance = (MapUtils.calculateLineDistance(leftNode.marker.position, rightLatLng) * 10).toInt() / 10.0f
    val distanceLeft =
        ComposeTextUtils.formatDistance(
            preDistance,
            speedUnit.value
        )
    val leftLabelMarker =
        createMarkerBitmap(
            "+",
            density.run { 20.dp.toPx().toInt() },
            labelContent = distanceLeft
        )

    val nextDistance = (MapUtils.calculateLineDistance(right1Node.marker.position, rightLatLng) * 10).toInt() / 10.0f
    val distanceRight =
        ComposeTextUtils.formatDistance(
            nextDistance,
            speedUnit.value
        )
    val rightLabelMarker =
        createMarkerBitmap(
            "+",
            density.run { 20.dp.toPx().toInt() },
            labelContent = distanceRight
        )
    Logger.d("revertSurveyNode preDistance $preDistance,nextDistance $nextDistance ", TAG)

    // Each marker is moved back only if its saved position is non-null.
    val origin = originPolygon[0]
    if (origin != null) {
        currentSelectMarker.marker?.setPosition(origin)
    }
    // The previous "+" gets its saved position and a "+" icon showing the left distance.
    val originPrev = originPolygon[1]
    if (originPrev != null) {
        currentSelectMarker.prevNode?.marker?.setPosition(originPrev)
        currentSelectMarker.prevNode?.marker?.setIcon(leftLabelMarker)
    }
    // The next "+" gets its saved position and the right distance icon.
    val originNext = originPolygon[2]
    if (originNext != null) {
        currentSelectMarker.nextNode?.marker?.setPosition(originNext)
        currentSelectMarker.nextNode?.marker?.setIcon(rightLabelMarker)
    }
    updatePolygon(waypointNodes, surveyPolygon)
}

/**
 * 修改相邻航点
 */
private fun updateNeighborNode(
    density: Density,
    speedUnit: State<SpeedUnit?>,
    currentLabelNode: WayPointNode,
    addLabelNode: WayPointNode?,
    intersectNode: WayPointNode?
) {
    // Nothing to refit when the label or the vertex beyond it is missing, e.g. around the first
    // vertex before a closing "+" exists.
    if (addLabelNode == null || intersectNode == null) {
        return
    }

    // The label goes midway between the moved vertex and the vertex on the far side.
    val intersectNodePosition = intersectNode.marker.position
    val intersectLabelNodePosition = currentLabelNode.marker.position

    // Label distance truncated to one decimal: 57.96 becomes 579 then 57.9.
    val prePoTwo =
        (MapUtils.calculateLineDistance(intersectNodePosition, intersectLabelNodePosition) * 10).toInt() / 10.0f

    val addLabelDisLatTwo =
        (intersectLabelNodePosition.latitude + intersectNodePosition.latitude) / 2
    val addLabelDisLngTwo =
        (intersectLabelNodePosition.longitude + intersectNodePosition.longitude) / 2
    val addLabelLatLngTwo = LatLng(addLabelDisLatTwo, addLabelDisLngTwo)
    val addLabelDistanceTwo =
        ComposeTextUtils.formatDistance(
            prePoTwo,
            speedUnit.value
        )

    // A "+" keeps the "+" glyph; any other label node is drawn without text beyond the distance.
    val markerBitmapTwo =
        if (isAddMarker(addLabelNode.marker))
            createMarkerBitmap(
                "+",
                density.run { 20.dp.toPx().toInt() },
                labelContent = addLabelDistanceTwo
            )
        else
            createMarkerBitmap(
                null,
                density.run { 20.dp.toPx().toInt() },
                labelContent = addLabelDistanceTwo
            )

    // The label marker is moved and redrawn; the node links are not changed.
    addLabelNode.marker.setPosition(addLabelLatLngTwo)
    addLabelNode.marker.setIcon(markerBitmapTwo)
}

/**
 * 更新polygon的所有顶点
 */
private fun updatePolygon(
    waypointNodes: LinkedList<WayPointNode>,
    surveyPolygon: MutableState<Polygon?>
) {
    // Vertices are every node that is not a "+", kept in list order, which is also the polygon's
    // point order.
    val polygon = waypointNodes.filter {
        !isAddMarker(it.marker)
    }.map {
        it.marker.position
    }
    // With no polygon on the map the computed list is unused.
    surveyPolygon.value?.setPoints(polygon)
}

/**
 * 清除polygon
 */
private fun clearPolygon(
    surveyPolygon: MutableState<Polygon?>
) {
    // Removes from the map and clears the state, so the next first-vertex add creates a new
    // polygon.
    surveyPolygon.value?.remove()
    surveyPolygon.value = null
}

/**
 * 清除polyline
 */
private fun clearPolyline(
    surveyPolyline: MutableState<Polyline?>
) {
    // Removes from the map and clears the state so the next emission draws a fresh line.
    surveyPolyline.value?.remove()
    surveyPolyline.value = null
}

/**
 * 清除所有航点
 */
private fun clearWaypointNodes(
    waypointNodes: LinkedList<WayPointNode>
) {
    // Every node's marker and any polyline it points to are removed before the list is emptied;
    // the polygon is left to clearPolygon.
    waypointNodes.forEach {
        it.marker.remove()
        it.nextPolyline?.remove()
    }
    waypointNodes.clear()
}

/**
 * 判断Marker是否是加号“+”
 */
private fun isAddMarker(marker: Marker): Boolean {
    // Vertex markers are draggable, so only undraggable markers titled "+" count; a "+" made
    // draggable on tap stops matching.
    return !marker.isDraggable() && marker.title == "+"
}

/**
 * 判断Marker是否是距离标注
 */
private fun isDistanceMarker(marker: Marker): Boolean {
    // Only the title is checked.
    return marker.title == "distance"
}

/**
 * 初始化MarkerOptions
 *  @param draggable 是否可拖动
 */
private fun createMarkerOptions(draggable: Boolean): MarkerOptions {
    // Anchored at the marker's centre so icons sit centred on their coordinate; vertices pass
    // true, labels false.
    return MarkerOptions().apply {
        anchorU = 0.5f
        anchorV = 0.5f//左右居中，上下居中
        this.draggable = draggable
    }
}

/**
 * 初始化PolygonOptions
 */
private fun createPolygonOptions(): PolygonOptions {
    // Shared stroke and fill styling for the survey outline from MapOverlay.
    return PolygonOptions().apply {
        strokeColor = MapOverlay.COLOR_POLYGON_STROKE
        strokeWidth = MapOverlay.WIDTH_STROKE
        fillColor = MapOverlay.COLOR_POLYGON_FILL
    }
}

/**
 * 初始化PolylineOptions
 */
private fun createPolylineOptions(): PolylineOptions {
    // Survey line styling from MapOverlay with round joints.
    return PolylineOptions().apply {
        color = MapOverlay.COLOR_SURVEY_POLYLINE
        jointType(JointType.ROUND)
        width = MapOverlay.WIDTH_STROKE
    }
}
