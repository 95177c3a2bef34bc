/*
 * Shows a map inside Compose and lets the user build a route of numbered waypoints on it, next to
 * drone and home markers, follow, refresh and map-type controls, and helpers that draw marker and
 * camera-footprint bitmaps. MapView creates one map controller and keeps the route in a LinkedList
 * of WayPointNode entries. Waypoints sit at even indices and the markers between them at odd ones,
 * and outside callers see waypoint numbers obtained by halving the index. Map clicks, clicks on
 * "+" markers, drags, undo and clear all edit that list together with the markers and polylines it
 * references, so list order, node links and indices must change together. Effects keyed on
 * positionData, operateWayPoint, droneGlobalPosition and homePosition push outside state onto the
 * map, and MapLifecycle forwards the host lifecycle to the controller.
 */
package biz.selrevio.pilot.bu.flight.airroute.map

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import biz.selrevio.map.manufacturer.amap.PolylineBridge
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.app.viewmodels.ViewModelUtils
import biz.selrevio.pilot.camera.ui.operation.siyi.FrameSettings
import biz.selrevio.pilot.bu.flight.airroute.component.ConfirmDialog
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.DroneGlobalPosition
import com.reebot.unigcs.R
import java.util.ArrayList
import java.util.LinkedList
import kotlin.math.atan2
import kotlin.math.tan
import o4.CameraChangeListener
import o4.GeoUtils
import o4.LifecycleEvent
import o4.MapController
import o4.MapOptions
import o4.Manufacturer
import o4.Marker
import o4.MarkerClickListener
import o4.MarkerDragListener
import o4.OutputMode
import o4.Polyline
import org.slf4j.helpers.w
import p4.CameraState
import p4.CapType
import p4.MarkerOptions
import p4.PolylineOptions
import x5.CachedBatch
import app.log.Log2
import d6.VehicleType
import g1.CameraAddressUtils

/**
 * Hosts the map and the route editor. showAirRouteOperation switches on adding by map click and
 * shows the clear and undo buttons. A new positionData replaces the whole route, and
 * operateWayPoint selects, and optionally moves, one waypoint. Callback indices are waypoint
 * numbers from 0: a node with index 2k is reported as k, and a clicked marker that belongs to no
 * node is reported as -1.
 */
@Composable
fun MapView(modifier: Modifier,
            manufacturer: Manufacturer,
            droneGlobalPosition: DroneGlobalPosition? = null,
            homePosition: LatLng? = null,
            showAirRouteOperation: Boolean = false,
            positionData: PositionData,
            operateWayPoint: OperateWayPoint? = null,
            mapType: OutputMode = OutputMode.NORMAL,
            onMapClick: ((LatLng) -> Unit)? = null,
            onMarkersClean: (() -> Unit)? = null,
            onMarkerAdd: ((Marker, Int) -> Unit)? = null,
            onMarkerClicked: ((Marker, Int) -> Unit)? = null,
            onMarkerRemove: ((Marker, Int) -> Unit)? = null,
            onMarkerDragEnd: ((Marker, Int) -> Unit)? = null,
            onMyLocationChanged: ((LatLng) -> Unit)? = null,
            onMapTypeChanged: ((OutputMode) -> Unit)? = null) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Route nodes in drawing order. For three waypoints the list holds indices 0 to 4, and
    // position i holds index i; the operateWayPoint lookup relies on this. It is a plain list, so
    // editing it does not trigger recomposition.
    val wayPointNodeList = remember { LinkedList<WayPointNode>() }
    var markerNodeEditable by remember { mutableStateOf(showAirRouteOperation) }
    // The map listeners are created once inside remember, so they read this state rather than the
    // parameter. Reassigning it on every recomposition keeps adding by map click in step with the
    // current showAirRouteOperation.
    markerNodeEditable = showAirRouteOperation
    // True while the user moves the camera; drone following skips camera moves while it is set.
    var cameraMove by remember { mutableStateOf(false) }
    var showClearConfirm by remember { mutableStateOf(false) }
    // The drone fix the camera last jumped to. It starts as the first position passed in and is
    // only updated while following.
    var lastDronePosition by remember { mutableStateOf(droneGlobalPosition) }
    var followDrone: Boolean by remember { mutableStateOf(false) }
    // The route node currently drawn as selected, kept so the next selection can redraw it
    // unselected.
    var prevClickedNode: WayPointNode? by remember { mutableStateOf(null) }
    var droneMarker: Marker? by remember { mutableStateOf(null) }
    var homeMarker: Marker? by remember { mutableStateOf(null) }

    // Built once while MapView stays in the composition. Every listener below captures this
    // controller and the remembered state, and AndroidView embeds the same instance.
    val mapView =
        remember {
            CameraAddressUtils.createMapView(MapOptions(manufacturer).apply {
                this.context = context
                icon = CameraAddressUtils.toBitmap(context.getDrawable(R.drawable.ic_map_rcu)!!)
            }).apply {
                setMapType(mapType)
                // Each map click is reported first; a waypoint is then appended only while editing
                // is on.
                setMapClickListener {
                    onMapClick?.invoke(it)
                    Log2.debug("showAirRouteOperationState:$markerNodeEditable", TAG)
                    if (markerNodeEditable) {
                        addMarkerNodeByMapClick(wayPointNodeList, density, onMarkerAdd, this, it)
                    }
                }
                setMyLocationChangeListener {
                    onMyLocationChanged?.invoke(it)
                }
                // Keeps the segments touching the dragged waypoint, and the markers between
                // waypoints, attached to it. curDragNode is looked up on drag start and cleared on
                // drag end. onMarkerDrag returns early while it is null, as it is for markers
                // outside the route.
                setMarkerDragListener(object : MarkerDragListener {
                    private var curDragNode: WayPointNode? = null
                    override fun onMarkerDrag(marker: Marker) {
                        if (curDragNode == null) {
                            return
                        }
                        // For a waypoint, prevNode and nextNode are the neighbouring midpoint
                        // nodes, and the polylines run to the neighbouring waypoints. The first
                        // waypoint has no previous segment and the last has no next one.
                        val prevNode = curDragNode?.prevNode
                        val prevPolyline = curDragNode?.prevPolyline
                        val nextNode = curDragNode?.nextNode
                        val nextPolyline = curDragNode?.nextPolyline
                        marker.apply {
                            if( null != prevPolyline) {
                                (prevPolyline as PolylineBridge).let {
                                    // Rewrites the copied points so the end is at the dragged
                                    // position and the start is at the previous waypoint, two
                                    // links back through the midpoint node. It then writes them
                                    // back with setPoints.
                                    val points = ArrayList<LatLng>(it.points)
                                    points.last().latitude = position.latitude
                                    points.last().longitude = position.longitude
                                    if ((prevNode?.prevNode != null)) {
                                        points.first().latitude =
                                            prevNode.prevNode!!.marker!!.position.latitude
                                        points.first().longitude =
                                            prevNode.prevNode!!.marker!!.position.longitude
                                    }
                                    it.setPoints(points)
                                    // The label length is truncated to one decimal: 123.47 becomes
                                    // 1234.7, then 1234, then 123.4.
                                    val distance =
                                        GeoUtils.distance(points.first(), points.last())
                                    val len =
                                        (distance * 10f).toInt() / 10f
                                    // New midpoint position: the average latitude of the two ends.
                                    // The longitude comes from
                                    // ViewModelUtils.offsetAndScaleLongitude, given the end point,
                                    // the start longitude and 2.0.
                                    val location = LatLng(
                                        (points.first().latitude + points.last().latitude) / 2.0,
                                        ViewModelUtils.offsetAndScaleLongitude(
                                            points.last(),
                                            points.first().longitude,
                                            2.0
                                        )
                                    )
                                    // A midpoint that still counts as an add marker (title "+" and
                                    // not selected) keeps its "+" badge under the new distance.
                                    // Any other midpoint gets the distance-only label.
                                    if (null != prevNode?.marker && isAddMarker(
                                            prevNode.marker!!
                                        )
                                    ) {
                                        prevNode?.marker?.icon = createMarkerBitmap(
                                            width = density.run { 20f.dp.toPx().toInt() },
                                            numberString = "+",
                                            disText = "$len m"
                                        )
                                    } else {
                                         val disTextMarkerBitmap = createMarkerBitmap(
                                             width = density.run { 20f.dp.toPx().toInt() },
                                             disText = "$len m",
                                         )
                                        prevNode?.marker?.icon = disTextMarkerBitmap
                                    }
                                    prevNode?.marker?.position = location
                                }
                            }
                            if( null != nextPolyline) {
                                (nextPolyline as PolylineBridge).let {
                                    // Mirrors the previous-segment update. The start follows the
                                    // dragged marker, and the end is reset to the next waypoint
                                    // two links ahead.
                                    val points = ArrayList<LatLng>(it.points)
                                    points.first().latitude = position.latitude
                                    points.first().longitude = position.longitude
                                    if (null != nextNode?.nextNode) {
                                        points.last().latitude =
                                            nextNode.nextNode!!.marker!!.position.latitude
                                        points.last().longitude =
                                            nextNode.nextNode!!.marker!!.position.longitude
                                    }
                                    it.setPoints(points)
                                    val distance =
                                        GeoUtils.distance(points.first(), points.last())
                                    val len =
                                        (distance * 10f).toInt() / 10f
                                    val location = LatLng(
                                        (points.first().latitude + points.last().latitude) / 2.0,
                                        ViewModelUtils.offsetAndScaleLongitude(
                                            points.last(),
                                            points.first().longitude,
                                            2.0
                                        )
                                    )
                                    if (null != nextNode?.marker && isAddMarker(
                                            nextNode.marker!!
                                        )
                                    ) {
                                        nextNode?.marker?.icon = createMarkerBitmap(
                                            width = density.run { 20f.dp.toPx().toInt() },
                                            numberString = "+",
                                            disText = "$len m"
                                        )
                                    } else {
                                        nextNode?.marker?.icon =
                                            createMarkerBitmap(
                                                width = density.run { 20f.dp.toPx().toInt() },
                                                disText = "$len m",
                                            )
                                    }
                                    nextNode?.marker?.position = location
                                }
                            }
                        }
                    }

                    override fun onMarkerDragEnd(marker: Marker) {
                        // Reports the waypoint number, index/2, of the node found on drag start.
                        onMarkerDragEnd?.invoke(marker, curDragNode!!.index/2)
                        curDragNode = null
                    }

                    override fun onMarkerDragStart(marker: Marker) {
                        // Matched by marker id, so only markers that belong to the route get a
                        // node here.
                        curDragNode = wayPointNodeList.find { it.marker.id == marker.id }
                    }
                })
                setMarkerClickListener(object : MarkerClickListener {
                    // Distance-only markers swallow the click. An unselected "+" node becomes a
                    // new waypoint. Any other route node is selected and reported as (index+1)/2,
                    // which for index 2k gives k. A marker with no node, such as the drone or home
                    // marker, is reported as -1. The click is always consumed by returning true.
                    override fun onMarkerClick(marker: Marker): Boolean {
                        val isAdd = isAddMarker(marker)
                        val isDistance = isDistanceMarker(marker)
                        val node = wayPointNodeList.find { it.marker.id == marker.id }
                        if (isDistance) {
                            return true
                        }
                        if (isAdd && null != node) {
                            addNodeByAddMarker(
                                wayPointNodeList,
                                onMarkerAdd,
                                density,
                                this@apply,
                                marker
                            )
                        } else if (!isAdd && null != node) {
                            // selected circle marker
                            updateSelectedNode(density, prevClickedNode, { prevClickedNode = it }, node)
                            onMarkerClicked?.invoke(marker, (node.index + 1) / 2)
                        } else {
                            onMarkerClicked?.invoke(marker, -1)
                        }

                        return true
                    }
                })
                // Only the moving flag is tracked; the camera state passed on finish is not used
                // here.
                setCameraChangeListener(object : CameraChangeListener {
                    override fun onCameraMove() {
                        cameraMove = true
                    }

                    override fun onCameraMoveFinish(
                        state: CameraState,
                        latLng1: LatLng,
                        latLng2: LatLng
                    ) {
                        cameraMove = false
                    }

                })
                // Runs once, when the controller is created: a refresh and then a zoom to level
                // 14.
                refresh()
                zoomTo(14f)
            }
        }

    // Runs again whenever positionData changes. An empty list clears the route only outside
    // editing mode, so a route being drawn by hand survives an empty update. A non-empty list
    // replaces the route without firing onMarkerAdd and centres the camera on the first position.
    LaunchedEffect(positionData) {
        Log2.debug("LaunchedEffect, size: ${positionData.positions.size}, editable: ${positionData.editable}", TAG)
        if (!showAirRouteOperation && positionData.positions.isEmpty()) {
            clearWaypointNodes(wayPointNodeList)
            onMarkersClean?.invoke()
        }
        if (!positionData.positions.isEmpty()) {
            clearWaypointNodes(wayPointNodeList)
            initMarkers(
                mapView,
                wayPointNodeList,
                density,
                onMarkerAdd,
                positionData.positions,
                positionData.editable
            )
            mapView.moveCamera(positionData.positions.first())
        }
    }

    // wayPointIndex k maps to list position 2k, so the list must already hold that node. The node
    // is selected. When latLng is given, its marker moves and the adjoining segments and midpoint
    // markers follow it the same way as in onMarkerDrag.
    LaunchedEffect(operateWayPoint) {
        if (null != operateWayPoint && !wayPointNodeList.isEmpty()) {
            val node = wayPointNodeList[operateWayPoint.wayPointIndex * 2]
            Log2.debug("operateWayPoint:${operateWayPoint}, node: ${node.index} ", TAG)
            updateSelectedNode(density, prevClickedNode, { prevClickedNode = it }, node)
            if (null != operateWayPoint.latLng) {
                val prevNode = node.prevNode
                val prevPolyline = node.prevPolyline
                val nextNode = node.nextNode
                val nextPolyline = node.nextPolyline
                val marker = node.marker
                // The marker is moved first because the polyline ends below read their position
                // from it.
                marker.position = operateWayPoint.latLng
                if( null != prevPolyline) {
                    (prevPolyline as PolylineBridge).let {
                        val points = ArrayList<LatLng>(it.points)
                        points.last().latitude = marker.position.latitude
                        points.last().longitude = marker.position.longitude
                        // The start is reset to the previous waypoint, reached two links back
                        // through the midpoint node.
                        if ((prevNode?.prevNode != null)) {
                            points.first().latitude =
                                prevNode.prevNode!!.marker!!.position.latitude
                            points.first().longitude =
                                prevNode.prevNode!!.marker!!.position.longitude
                        }
                        it.setPoints(points)
                        val location = LatLng(
                            (points.first().latitude + points.last().latitude) / 2.0,
                            ViewModelUtils.offsetAndScaleLongitude(
                                points.last(),
                                points.first().longitude,
                                2.0
                            )
                        )
                        prevNode?.marker?.position = location
                    }
                }
                if( null != nextPolyline) {
                    (nextPolyline as PolylineBridge).let {
                        val points = ArrayList<LatLng>(it.points)
                        points.first().latitude = marker.position.latitude
                        points.first().longitude = marker.position.longitude
                        if( null != nextNode?.nextNode) {
                            points.last().latitude = nextNode.nextNode!!.marker!!.position.latitude
                            points.last().longitude = nextNode.nextNode!!.marker!!.position.longitude
                        }
                        it.setPoints(points)
                        val location = LatLng(
                            (points.first().latitude + points.last().latitude) / 2.0,
                            ViewModelUtils.offsetAndScaleLongitude(
                                points.last(),
                                points.first().longitude,
                                2.0
                            )
                        )
                        nextNode?.marker?.position = location
                    }
                }
            }
        } else {
            Log2.debug("operateWayPoint:${operateWayPoint}, ${wayPointNodeList.size}", TAG)
        }
    }
    // Keeps a single drone marker. It is created on the first non-null position, with the icon
    // picked by vehicle type and a zIndex of 10. Later updates move it and rotate it to the
    // heading.
    LaunchedEffect(droneGlobalPosition) {
        Log2.debug(
            "droneGlobalPosition:${droneGlobalPosition}, droneMarker: ${droneMarker!=null}",
            TAG
        )
        droneGlobalPosition?.let {
            val latLng = LatLng(it.lat, it.lng)
            if (droneMarker == null) {
                droneMarker = mapView.addMarker(MarkerOptions().apply {
                    this.position = latLng
                    rotation = it.headDegree.toFloat()
                    iconRes =
                        if (it.mavType == VehicleType.QUADROTOR) R.drawable.ic_map_quadrotor else R.drawable.ic_map_fixed_wing
                    anchorY = 0.5f
                    anchorX = 0.5f
                    zIndex = 10f
                    rotation = it.headDegree.toFloat()
                })
            } else {
                droneMarker?.let {marker ->
                    marker.rotation = it.headDegree.toFloat()
                    marker.position = latLng
                }
            }
            // Follows only while the user is not moving the camera. The camera jumps on the first
            // fix, then only when the drone is more than 3 from the last followed fix, in the unit
            // GeoUtils.distance returns (labelled m elsewhere). Small jitter therefore does not
            // recentre the map.
            if (!cameraMove && followDrone) {
                if (lastDronePosition == null) {
                    mapView.moveCamera(latLng)
                    lastDronePosition = it
                } else if (GeoUtils.distance(
                        LatLng(it.lat, it.lng),
                        LatLng(lastDronePosition!!.lat, lastDronePosition!!.lng)
                    ) > 3f
                ) {
                    mapView.moveCamera(latLng)
                    lastDronePosition = it
                }
            }
        }?: let {
            // A null position removes the marker, so the next fix creates it again.
            droneMarker?.remove()
            droneMarker = null
        }
    }
    // Same create, move or remove pattern for the home marker, without rotation or zIndex.
    LaunchedEffect(homePosition) {
        Log2.debug("homePosition:${homePosition}, homeMarker: ${homeMarker!=null}", TAG)
        homePosition?.let {
            if (homeMarker == null) {
                homeMarker = mapView.addMarker(MarkerOptions().apply {
                    this.position = it
                    iconRes = R.drawable.ic_map_home
                    anchorY = 0.5f
                    anchorX = 0.5f
                })
            } else {
                homeMarker?.apply {
                    position = it
                }
            }
        }?: let {
            homeMarker?.remove()
            homeMarker = null
        }
    }

    Box(modifier = modifier) {
        // The remembered controller is the embedded view. AndroidView runs its factory once, so
        // recomposition does not create a new map.
        AndroidView(
            factory = { mapView as View }
        )
        // The edit controls on the left appear only in route-editing mode.
        if (showAirRouteOperation) {
            Column(
                modifier = Modifier
                    .padding(start = 14.dp, top = 124.dp)
                    .background(MaterialTheme.colorScheme.surfaceContainerLowest, MaterialTheme.shapes.small)
                    .width(FrameSettings.itemSize)
                    .align(Alignment.CenterStart)
            ) {
                // Clearing asks for confirmation first, and only when the route has nodes. The
                // dialog is shown at the end of MapView.
                IconButton(
                    onClick = {
                        if (wayPointNodeList.size > 0) {
                            showClearConfirm = true
                        }
                    },
                    modifier = Modifier.size(FrameSettings.itemSize)) {
                    Image(
                    painter = painterResource(R.drawable.ic_map_clear),
                    contentDescription = null,
                    modifier = Modifier
                        .size(FrameSettings.itemSize)
                )
                }
                // Undo removes the last waypoint, reports its index/2, and removes its marker and
                // the segment leading to it. It then removes the midpoint node before it from the
                // map and the list, and unlinks that midpoint from the previous waypoint. With a
                // single waypoint there is no midpoint, so only its marker goes.
                IconButton(
                    onClick = {
                        Log2.debug("markers:${wayPointNodeList.size}", TAG)
                        wayPointNodeList.pollLast()?.let { marker ->
                            onMarkerRemove?.invoke(marker.marker, marker.index/2)
                            marker.marker.remove()
                            marker.prevPolyline?.let { ((it as PolylineBridge).remove()) }
                            marker.prevNode?.let { node ->
                                node.marker?.remove()
                                node.prevNode?.nextNode = null
                                wayPointNodeList.remove(node)
                            }
                        }
                    },
                    modifier = Modifier.size(FrameSettings.itemSize)
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_map_undo),
                        contentDescription = null,
                        modifier = Modifier
                            .size(FrameSettings.itemSize)
                    )
                }
            }
        }
        Column(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 14.dp)
                .background(MaterialTheme.colorScheme.surfaceContainerLowest, MaterialTheme.shapes.small),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Turning follow on jumps to the last followed drone fix if there is one. Later fixes
            // are handled by the droneGlobalPosition effect.
            IconButton(
                onClick = {
                    if (!followDrone && null != lastDronePosition) {
                        mapView.moveCamera(LatLng(lastDronePosition!!.lat, lastDronePosition!!.lng))
                    }
                    followDrone = !followDrone
                },
                modifier = Modifier.size(FrameSettings.itemSize)) {
                Icon(
                    painter = painterResource(R.drawable.ic_plane_location),
                    contentDescription = null,
                    tint = if (followDrone) MaterialTheme.colorScheme.primary else LocalContentColor.current
                )
            }
            // Manual refresh of the map controller.
            IconButton(
                onClick = {
                    mapView.refresh()
                },
                modifier = Modifier.size(FrameSettings.itemSize),
                content = {
                    Image(
                    painter = painterResource(R.drawable.ic_map_refresh),
                    contentDescription = null,
                    modifier = Modifier
                        .size(FrameSettings.itemSize)
                )
                })
            // The chosen map type is applied to the controller first, then reported.
            MapTypeView {
                mapView.setMapType(it)
                onMapTypeChanged?.invoke(it)
            }
        }
    }
    // Ties the controller to the host lifecycle and destroys it when MapView leaves the
    // composition.
    MapLifecycle(mapView)
    // On confirm, every node marker and segment of the route is removed, then onMarkersClean is
    // reported.
    if (showClearConfirm) {
        val clearAllPoints = stringResource(id = R.string.air_route_clear_waypoints)
        ConfirmDialog(
            text = clearAllPoints,
            onConfirm = {
                clearWaypointNodes(wayPointNodeList)
                onMarkersClean?.invoke()
                showClearConfirm = false
            },
            onDismiss = { showClearConfirm = false }
        )
    }
}

/**
 * The first effect registers the lifecycle observer and low-memory callbacks, and re-registers
 * them whenever the context, lifecycle or controller changes. previousState is remembered outside
 * the effect, so it survives that re-registration. The second effect is keyed only on the
 * controller, so ON_DESTROY is sent when MapView leaves the composition or the controller changes.
 */
@Composable
private fun MapLifecycle(mapView: MapController) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val previousState = remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    DisposableEffect(context, lifecycle, mapView) {
        val mapLifecycleObserver = lifecycleObserver(mapView, previousState)
        val callbacks = componentCallbacks(mapView)

        // A newly added observer receives the events up to the current state. A map created while
        // the host is resumed therefore still gets create, start and resume.
        lifecycle.addObserver(mapLifecycleObserver)
        context.registerComponentCallbacks(callbacks)

        onDispose {
            lifecycle.removeObserver(mapLifecycleObserver)
            context.unregisterComponentCallbacks(callbacks)
        }
    }
    DisposableEffect(mapView) {
        onDispose {
            mapView.dispatchLifecycle(LifecycleEvent.ON_DESTROY, null)
        }
    }
}

/**
 * One clickable map-type thumbnail, cropped to the item width with 4dp padding around it.
 */
@Composable
fun MapTypeItem(
    painter: Painter, onClick: () -> Unit, name: String = ""
) {
    Image(
        painter = painter, contentDescription = null, modifier = Modifier
            .padding(4.dp)
            .width(FrameSettings.itemSize)
            .clickable(onClick = { onClick() }),
        contentScale = ContentScale.Crop
    )
}

/**
 * Layer button that opens the map-type list. Choosing an entry reports its mode and closes the
 * list, and the dismiss callback passed to w also closes it.
 */
@Composable
private fun MapTypeView(onMapType: ((OutputMode) -> Unit)?) {
    var expand by remember { mutableStateOf(false) }
    Box {
        IconButton(
            onClick = { expand = true },
            modifier = Modifier.size(FrameSettings.itemSize),
            content = {
                Image(
                painter = painterResource(R.drawable.ic_map_layer),
                contentDescription = null,
                modifier = Modifier
                    .size(FrameSettings.itemSize)
            )
        })
        w(
            expand,
            {
                expand = false
            }
        ) {
            // Entries come from mapTypeList in order: normal, then satellite.
            mapTypeList.forEach { item ->
                MapTypeItem(
                    painter = painterResource(item.resId),
                    name = item.name,
                    onClick = {
                        onMapType?.invoke(item.mode)
                        expand = false
                    },
                )
            }
        }
    }
}

/**
 * Appends one waypoint at latLng. The first waypoint gets index 0 and label "1". Each later one
 * gets the last index plus 2 and the label index/2+1, a polyline from the previous waypoint, and a
 * midpoint node at index-1. That midpoint is a "+" marker with the distance when editable, or a
 * distance-only marker otherwise. notify false suppresses onMarkerAdd. editable also decides
 * whether the waypoint can be dragged.
 */
private fun addMarkerNodeByMapClick(
    list: LinkedList<WayPointNode>,
    density: Density,
    onMarkerAdd: ((Marker, Int) -> Unit)?,
    mapView: MapController,
    latLng: LatLng,
    notify: Boolean = true,
    editable: Boolean = true
) {
    if (list.isEmpty()) {
        val markerNode = mapView.addMarker(createMarkerOptions(editable).apply {
            icon = createMarkerBitmap(
                width = density.run { 20f.dp.toPx().toInt() },
                numberString = "1"
            )
            position = LatLng(latLng.latitude, latLng.longitude)
        })
        markerNode?.let {
            // The first waypoint has no neighbours, so its polylines are null and it has no links.
            list.add(WayPointNode(it, null, null, 0))
            if (notify) {
                onMarkerAdd?.invoke(it, 0)
            }
        }
    } else {
        // The last node is a waypoint, because every append ends with one. For example, after
        // indices 0, 1 and 2, the new waypoint gets index 4 and label "3".
        val prev = list.last
        val index = prev.index + 2
        val markerNode = mapView.addMarker(createMarkerOptions(editable).apply {
            icon = createMarkerBitmap(
                width = density.run { 20f.dp.toPx().toInt() },
                numberString = ((index/2)+1).toString()
            )
            position = LatLng(latLng.latitude, latLng.longitude)
        })
        // The segment runs from the previous waypoint to latLng. It becomes prev.nextPolyline and
        // the new node's prevPolyline.
        val prevToNewPolyline = mapView.addPolyline(
            createPolylineOptions().apply {
                add(prev.marker.position)
                add(latLng)
            }
        )
        prev.nextPolyline = prevToNewPolyline
        val newNode = WayPointNode(markerNode!!, prevToNewPolyline, null, index)
        // add a midpoint marker between prev and new node
        if (editable) {
            // Midpoint markers are never draggable. They sit at the average latitude, with the
            // longitude from ViewModelUtils.offsetAndScaleLongitude.
            val markerOption = createMarkerOptions(false).apply {
                position = LatLng(
                    (prev.marker.position.latitude + latLng.latitude) / 2.0,
                    ViewModelUtils.offsetAndScaleLongitude(
                        latLng,
                        prev.marker.position.longitude,
                        2.0
                    )
                )
            }
            val distance =
                GeoUtils.distance(prev.marker.position, latLng)
            val len =
                (distance * 10f).toInt() / 10f
            markerOption.icon = createMarkerBitmap(
                width = density.run { 20f.dp.toPx().toInt() },
                numberString = "+",
                disText = "${len} m"
            )
            mapView.addMarker(markerOption)?.apply {
                // The "+" title is what isAddMarker checks to treat this marker as an insertion
                // point.
                title = "+"
            }?.let {
                val node = WayPointNode(it, null, null, index - 1)
                // ViewModelUtils.linkWayPoints receives the previous waypoint, the midpoint and
                // the new waypoint to connect them before the midpoint is appended.
                ViewModelUtils.linkWayPoints(prev, node, prev, newNode, node)
                list.add(node)
            }
        } else {
            val markerOption = createMarkerOptions(false).apply {
                position = LatLng(
                    (prev.marker.position.latitude + latLng.latitude) / 2.0,
                    ViewModelUtils.offsetAndScaleLongitude(
                        latLng,
                        prev.marker.position.longitude,
                        2.0
                    )
                )
            }
            val distance =
                GeoUtils.distance(prev.marker.position, latLng)
            val len =
                (distance * 10f).toInt() / 10f
            markerOption.icon = createMarkerBitmap(
                width = density.run { 20f.dp.toPx().toInt() },
                disText = "${len} m",
            )
            mapView.addMarker(markerOption)?.apply {
                // The "distance" title makes the click listener ignore this marker.
                title = "distance"
            }?.let {
                val node = WayPointNode(it, null, null, index - 1)
                ViewModelUtils.linkWayPoints(prev, node, prev, newNode, node)
                list.add(node)
            }
        }

        // Appended after the midpoint, so for index 4 the midpoint at 3 sits at list position 3
        // and the waypoint at position 4.
        list.add(newNode)
        if (notify) {
            // Reported as waypoint number index/2, for example 2 for index 4.
            onMarkerAdd?.invoke(markerNode, (index/2))
        }
    }
}

/**
 * Turns a "+" midpoint into a real waypoint. The node takes the next even index, and the segment
 * between its neighbours is replaced by two segments through it. A new "+" midpoint is inserted on
 * each side, and every later node shifts by 2. Example: with waypoints 0, 2, 4 and midpoints 1, 3,
 * clicking 3 reports 2 and makes it waypoint 4, labelled "3". New midpoints 3 and 5 are added, and
 * the old waypoint 4 becomes 6, labelled "4".
 */
private fun addNodeByAddMarker(
    list: LinkedList<WayPointNode>,
    onMarkerAdd: ((Marker, Int) -> Unit)?,
    density: Density,
    mapView: MapController,
    marker: Marker
) {
    var addedNode = list.find { it.marker.id == marker.id }
    if (isAddMarker(marker) && null != addedNode) {
        // The marker is hidden, and the new waypoint number (index+1)/2 is reported before any
        // node changes.
        marker.hide()
        onMarkerAdd?.invoke((marker), (addedNode.index + 1) / 2)
        val addedNodePrev = addedNode.prevNode
        val addedNodeNext = addedNode.nextNode
        // Removes the straight segment between the two neighbouring nodes and clears both
        // references to it.
        if (addedNodePrev?.nextPolyline != null) {
            addedNodePrev.nextPolyline?.let { (it as PolylineBridge).remove() }
            addedNodePrev.nextPolyline = null
            addedNodeNext?.prevPolyline = null
        }
        if (addedNodePrev != null && addedNodeNext != null) {
            // link prev with node
            val prevToNodePolyline: Polyline = mapView.addPolyline(
                createPolylineOptions().apply {
                    add(addedNodePrev.marker.position)
                    add(addedNode.marker.position)
                }
            )
            addedNodePrev.nextPolyline =
                prevToNodePolyline
            addedNode.prevPolyline = prevToNodePolyline
            // Midpoint index 2k-1 becomes waypoint index 2k. The old next waypoint, still at 2k,
            // is shifted by the loop at the end.
            addedNode.index += 1
            Log2.debug(
                "addMarkerNodeByMarker, prev: ${addedNodePrev.index}, next: ${addedNodeNext.index}, markerNode: ${addedNode.index}",
                TAG
            )
            marker.icon = createMarkerBitmap(
                width = density.run { 20f.dp.toPx().toInt() },
                numberString = ((addedNode.index/2)+1).toString(),
            )
            // Clearing the title stops isAddMarker from treating this marker as an insertion
            // point, so later clicks select it as a waypoint.
            marker.title = ""
            // Both new midpoints use plain averages of latitude and longitude.
            val newMarkerOption = createMarkerOptions(false).apply {
                position = LatLng(
                    (addedNodePrev.marker!!.position.latitude + addedNode.marker.position.latitude) / 2.0,
                    (addedNodePrev.marker!!.position.longitude + addedNode.marker.position.longitude) / 2.0
                )
            }
            val distance =
                GeoUtils.distance(addedNodePrev.marker!!.position, addedNode.marker.position)
            val len =
                (distance * 10f).toInt() / 10f
            newMarkerOption.icon = createMarkerBitmap(
                width = density.run { 20f.dp.toPx().toInt() },
                numberString = "+",
                disText = "${len} m",
            )
            mapView.addMarker(newMarkerOption)?.apply {
                title = "+"
            }?.let {
                // Inserted at list position index-1, in front of the converted node. This pushes
                // the converted node to position index, matching its new index.
                val node =
                    WayPointNode(it, null, null, addedNode.index - 1)
                addedNodePrev.nextNode = node
                node.prevNode = addedNodePrev
                node.nextNode = addedNode
                addedNode.prevNode = node
                list.add(
                    addedNode.index - 1,
                    node
                )
            }

            // link node with next
            val nodeToNextPolyline: Polyline = mapView.addPolyline(
                createPolylineOptions().apply {
                    add(addedNode.marker.position)
                    add(addedNodeNext.marker!!.position)
                }
            )
            addedNode.nextPolyline = nodeToNextPolyline
            addedNodeNext.prevPolyline = nodeToNextPolyline
            val newNextDistanceOption = createMarkerOptions(false).apply {
                position = LatLng(
                    (addedNodeNext.marker!!.position.latitude + addedNode.marker.position.latitude) / 2.0,
                    (addedNodeNext.marker!!.position.longitude + addedNode.marker.position.longitude) / 2.0
                )
            }
            val distance2 =
                GeoUtils.distance(addedNodeNext.marker!!.position, addedNode.marker.position)
            val len2 =
                (distance2 * 10f).toInt() / 10f
            newNextDistanceOption.icon = createMarkerBitmap(
                width = density.run { 20f.dp.toPx().toInt() },
                numberString = "+",
                disText = "${len2} m"
            )
            mapView.addMarker(newNextDistanceOption)?.apply {
                title = "+"
            }?.let {
                // Inserted at position index+1, between the converted node and the old next
                // waypoint. That waypoint now sits at list position index+2.
                val node =
                    WayPointNode(it, null, null, addedNode.index + 1)
                    addedNode.nextNode = node
                    node.prevNode = addedNode
                    node.nextNode = addedNodeNext
                    addedNodeNext.prevNode = node
                    list.add(
                        addedNode.index + 1,
                        node
                    )
                }

            // update other index
            var nextNode = addedNode.nextNode
            // Starting after the new right-hand midpoint, every later node gains 2 to match its
            // new list position. Even-indexed nodes, the waypoints, get their number label
            // redrawn; midpoints keep their distance labels.
            while (nextNode?.nextNode != null) {
                nextNode = nextNode.nextNode
                nextNode!!.index += 2
                if (nextNode.index%2 == 0) {
                    nextNode.marker.icon = createMarkerBitmap(
                        width = density.run { 20f.dp.toPx().toInt() },
                        numberString = ((nextNode.index/2)+1).toString()
                    )
                }
            }
        }
    }
}

/**
 * Removes every node marker and every node's outgoing polyline, then empties the list. In the
 * shown code, each segment is stored as the nextPolyline of the node it starts from.
 */
private fun clearWaypointNodes(list: LinkedList<WayPointNode>) {
    list.forEach {
        it.marker.remove()
        it.nextPolyline?.let { ((it as PolylineBridge).remove()) }
    }
    list.clear()
}

/**
 * All route markers are centred on their position; only waypoints can be draggable.
 */
private fun createMarkerOptions(draggable: Boolean): MarkerOptions {
    return MarkerOptions().apply {
        anchorX = 0.5f
        anchorY = 0.5f
        this.draggable = draggable
    }
}

/**
 * Segments use the same colour as the default markerColor of createMarkerBitmap, 6 wide with round
 * caps.
 */
private fun createPolylineOptions(): PolylineOptions {
    return PolylineOptions().apply {
        color = Color.parseColor("#45D7FF")
        setCap(CapType.ROUND)
        width = 6f
    }
}

/**
 * Appends each position in order, as if clicked, without notifying. editable chooses between "+"
 * and distance-only midpoints and whether waypoints can be dragged. The caller clears the list
 * first; otherwise the points would extend the existing route.
 */
private fun initMarkers(
    mapView: MapController,
    list: LinkedList<WayPointNode>,
    density: Density,
    onMarkerAdd: ((Marker, Int) -> Unit)?,
    positions: List<LatLng>,
    editable: Boolean = false
) {
    Log2.debug("initMarkers, editable: $editable, ${positions.size}", TAG)
    if (positions.isNotEmpty()) {
        for (i in positions.indices) {
            addMarkerNodeByMapClick(list, density, onMarkerAdd, mapView, positions[i], false, editable)
        }
    }
}

/**
 * An add marker is a "+"-titled marker that is not selected. A converted midpoint has its title
 * cleared, so it no longer counts.
 */
private fun isAddMarker(marker: Marker): Boolean {
    return !marker.isSelected && marker.title == "+"
}

private fun isDistanceMarker(marker: Marker) = marker.title == "distance"

/**
 * Moves the selected look from prevClickedNode to node. The old node is redrawn unselected and the
 * new one selected, both labelled index/2+1, and node is handed to updateNode. Selecting the same
 * marker again returns at once.
 */
private fun updateSelectedNode(
    density: Density,
    prevClickedNode: WayPointNode?,
    updateNode: ((WayPointNode) -> Unit)?,
    node: WayPointNode
) {
    Log2.debug("updateSelectedNode, prevClickedNode != null: ${prevClickedNode != null}", TAG)
    if (node.marker.id == prevClickedNode?.marker?.id) {
        return
    }
    prevClickedNode?.marker?.apply {
        icon = createMarkerBitmap(
            width = density.run { 20f.dp.toPx().toInt() },
            numberString = ((prevClickedNode.index/2+1).toString())
        )
    }
    node.marker.apply {
        icon = createMarkerBitmap(
            width = density.run { 20f.dp.toPx().toInt() },
            numberString = ((node.index/2+1).toString()),
            selected = true
        )
    }
    updateNode?.invoke(node)
}

/**
 * Only low memory is forwarded; configuration changes are ignored.
 */
private fun componentCallbacks(mapView: MapController) =
    object : ComponentCallbacks {
        override fun onConfigurationChanged(config: Configuration) {

        }

        override fun onLowMemory() {
            mapView.onLowMemory()
        }
    }

/**
 * Maps each host lifecycle event onto the controller. ON_CREATE is forwarded with an empty Bundle
 * unless the previous event was ON_STOP. ON_DESTROY is not forwarded; MapLifecycle sends it from
 * its disposal effect.
 */
private fun lifecycleObserver(
    mapView: MapController,
    previousState: MutableState<Lifecycle.Event>
): LifecycleEventObserver = LifecycleEventObserver { _, event ->
    // rejects ON_ANY, which has no target state
    event.targetState
    when (event) {
        Lifecycle.Event.ON_CREATE -> {
            when (previousState.value) {
                Lifecycle.Event.ON_STOP -> {}
                else -> mapView.dispatchLifecycle(LifecycleEvent.ON_CREATE, Bundle())
            }
        }

        Lifecycle.Event.ON_START -> mapView.dispatchLifecycle(LifecycleEvent.ON_START, null)
        Lifecycle.Event.ON_RESUME -> mapView.dispatchLifecycle(LifecycleEvent.ON_RESUME, null)
        Lifecycle.Event.ON_PAUSE -> mapView.dispatchLifecycle(LifecycleEvent.ON_PAUSE, null)
        Lifecycle.Event.ON_STOP -> mapView.dispatchLifecycle(LifecycleEvent.ON_STOP, null)
        Lifecycle.Event.ON_DESTROY -> {}
        Lifecycle.Event.ON_ANY -> throw IllegalStateException()
    }
    // Recorded after dispatch, so the next ON_CREATE check sees the event before it.
    previousState.value = event
}

/**
 * Yaw about the z axis in degrees, from a unit quaternion given as w, x, y, z. Negative atan2
 * results get 360 added. Example: w = z = 0.7071 and x = y = 0 give sinYCosP = 1 and cosYCosP = 0,
 * so the yaw is 90. The identity (1, 0, 0, 0) gives 0, and -90 comes back as 270.
 */
fun quaternionToYaw(w: Float, x: Float, y: Float, z: Float):  Double {
    val sinYCosP = 2.0 * (w * z + x * y)
    val cosYCosP = 1.0 - 2.0 * (y * y + z * z)
    var yaw = Math.toDegrees(atan2(sinYCosP, cosYCosP))
    if (yaw < 0) {
        yaw += 360.0
    }
    return yaw
}

/**
 * Latitude and longitude are stored as degrees times 1e7. The quaternion is read in w, x, y, z
 * order, and its yaw becomes the marker rotation. The icon is a 160-pixel-high field-of-view wedge
 * in half-transparent green, centred on the position.
 */
fun  CachedBatch.toMarkerOptions(): MarkerOptions {
    return MarkerOptions().apply {
        position = LatLng(latitude / 1e7, longitude / 1e7)
        val yaw = quaternionToYaw(quaternion[0], quaternion[1], quaternion[2], quaternion[3])
        rotation = yaw.toFloat()
        icon = createCameraFovBitmap(160, fov, Color.argb(128, 0, 255, 0))
        anchorX = 0.5f
        anchorY = 0.5f
    }
}

/**
 * Draws a wedge with its apex at the bitmap centre and its base along the top edge. The lower half
 * stays empty, so a centre anchor puts the apex on the marker position. halfBase is tan(fov/2)
 * times height/2, with integer division: height 160 and fov 90 give 80, so the bitmap is 160 by
 * 160. fov must give a width of at least one pixel, because Bitmap.createBitmap rejects a zero
 * width.
 */
fun createCameraFovBitmap(
    height: Int,
    fov: Float,
    @ColorInt fill: Int,
): Bitmap {
    // Default to 45 degrees when fov is not a number
    val fov = (if (fov.isNaN()) 45.0f else fov).toDouble()

    // Half of the triangle's base
    val halfBase = tan(Math.toRadians(fov / 2.0)) * (height / 2)

    // Canvas dims
    val width = (2 * halfBase).toInt()

    // Generate the bitmap
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    val centerX = width / 2f
    val centerY = height / 2f
    // The gradient runs down the centre line, from fully transparent at the top edge to fill at
    // the apex, and is clamped beyond those points.
    val gradient = LinearGradient(
        centerX,
        0f,
        centerX,
        centerY,
        0x00000000,
        fill,
        Shader.TileMode.CLAMP,
    )
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = gradient
        style = Paint.Style.FILL
    }
    // Triangle from the centre to the two ends of the base on the top edge.
    val path = Path()
    path.moveTo(centerX, centerY)
    path.lineTo((centerX - halfBase).toFloat(), 0f)
    path.lineTo((centerX + halfBase).toFloat(), 0f)
    path.close()
    canvas.drawPath(path, paint)
    return bitmap
}

/**
 * Renders route marker icons from one cell size, width. A number alone gives a width-by-width
 * circle with a border. A distance alone gives a 3w by w label. A number with a distance gives a
 * 3w square, with the distance in the top band and the circle and number in the centre cell.
 * Unselected circles are filled with clickMarkerColor and numbered in markerColor; selected ones
 * swap the two colours.
 */
fun createMarkerBitmap(
    numberString: String? = null,
    width: Int,
    selected: Boolean = false,
    markerColor: Int = Color.parseColor("#45D7FF"),
    clickMarkerColor: Int = Color.WHITE,
    borderColor: Int = Color.parseColor("#b5b5b5"),
    disText: String? = null
): Bitmap {
    // Width triples whenever there is a distance, and height triples only when a number comes with
    // it. For width 20 the sizes are 20 by 20, 60 by 20, or 60 by 60.
    val bitmap = Bitmap.createBitmap(
        if (disText != null) width*3 else width,
        if (disText != null && numberString != null)  width*3 else width, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    paint.apply {
        isAntiAlias = true
    }
    if (selected) {
        paint.color = markerColor
    } else {
        paint.color = clickMarkerColor
    }
    if (disText != null) {
        // With a distance, the circle is drawn in the middle cell, from w to 2w on both axes,
        // without a border.
        canvas.drawOval(width.toFloat(), width.toFloat(), (2*width).toFloat(), (2*width).toFloat(), paint)
    } else {
        paint.apply {
            style = Paint.Style.FILL
        }?.let {
            // draw the circle bg
            canvas.drawOval(0f, 0f, width.toFloat(), width.toFloat(), it)
            // draw border
            paint.apply {
                strokeWidth = 2f
                style = Paint.Style.STROKE
            }
            paint.color = borderColor // Border color
            val centerX = width / 2f
            val centerY = width / 2f
            // The radius is inset by half the 2-pixel stroke so the border stays inside the
            // bitmap: for w = 20 it is 9.
            val radius = width / 2f - paint.strokeWidth / 2f
            canvas.drawCircle(centerX, centerY, radius, paint)
            // Fill style is restored for the text drawn afterwards.
            paint.style = Paint.Style.FILL
        }

    }

    // draw distance
    if (null != disText) {
        // Text size shrinks with label length to fit the 3w width: for w = 20 and "123.4 m" it is
        // 60/7 + 4, about 12.6 pixels. The white box extends 4 pixels past the text on each side.
        // It fills the top w pixels when a number follows, otherwise the whole height. The
        // baseline centres the text within the top w pixels.
        paint.textSize = if (disText.length > 1) {
            (width*3).toFloat()/disText.length + 4
        } else {
            (width*3).toFloat() - 4
        }
        val disTextWidth = paint.measureText(disText)
        paint.color = Color.WHITE
        val startX = ((width*3) - disTextWidth) / 2
        canvas.drawRoundRect(
            startX - 4f, 0f, startX + disTextWidth + 4f,
            if (numberString!=null) width.toFloat() else bitmap.height.toFloat(), 4f,4f, paint)

        paint.color = Color.BLACK
        val x: Float = (width*3 - disTextWidth) / 2
        val y = (width - paint.descent() - paint.ascent()) / 2
        canvas.drawText(disText, x, y, paint)
    }

    // draw number text
    if (numberString != null) {
        if (selected) {
            paint.color = clickMarkerColor
        } else {
            paint.color = markerColor
        }
        // One character gets width - 4 and longer strings width/length + 4, so with w = 20 a "7"
        // is 16 and "12" is 14.
        paint.textSize = if (numberString.length > 1) {
            width.toFloat()/numberString.length + 4
        } else {
            width.toFloat() - 4
        }
        val measureText = paint.measureText(numberString)
        val x: Float = (bitmap.width - measureText) / 2
        // Both axes use bitmap.width. For the square layouts this centres the number on the
        // circle, including the middle cell of the 3w layout.
        val y = (bitmap.width - paint.descent() - paint.ascent()) / 2
        canvas.drawText(numberString, x, y, paint)
    }
    return bitmap
}
/**
 * Map types offered by MapTypeView, in menu order.
 */
private val mapTypeList = listOf(
     MapTypeData(OutputMode.NORMAL,  R.drawable.map_type_normal),
     MapTypeData(OutputMode.SATELLITE, R.drawable.map_type_satellite))
/**
 * Log tag for every Log2 call in this file.
 */
private const val TAG = "MapView"
