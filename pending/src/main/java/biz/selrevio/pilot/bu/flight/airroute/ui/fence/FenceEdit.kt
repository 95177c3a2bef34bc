/*
 * Edits an electronic fence polygon on a map and keeps the map drawing and the
 * FencePolygonViewModel vertex list in step. Map taps, taps on "+" markers, marker drags and the
 * delete button each reshape a LinkedList of WayPointNode objects. In that list, vertices sit at
 * even indexes and odd indexes hold non-draggable markers that show edge lengths. Each change also
 * updates the view model, using a fence index derived from the node index, and then redraws the
 * polygon from the vertex positions. An existing fence is rebuilt at start through the same
 * map-tap path, and the polygon and markers are removed from the map when the composable leaves.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.fence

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
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.camera.ui.operation.siyi.OperationButtonSize
import biz.selrevio.pilot.bu.flight.airroute.component.ConfirmDialog
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.map.createMarkerBitmap
import biz.selrevio.pilot.bu.flight.airroute.model.ElectronicFence
import biz.selrevio.pilot.bu.flight.airroute.model.asPolygon
import biz.selrevio.pilot.bu.flight.airroute.ui.MapOverlay
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.FencePolygonViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.launch
import biz.selrevio.pilot.bu.flight.airroute.map.MapView
import mapcore.Marker
import mapcore.Polyline
import mapcore.calculateDistance
import mapshape.JoinType
import mapshape.MarkerOptions
import mapshape.Polygon
import mapshape.PolygonOptions
import mapshape.PolylineOptions
import utils.distanceToFormatString
import java.util.LinkedList

/**
 * fence is the fence to edit, or null to start a new one; onFenceSaved receives what saveFence
 * returns after Save, and onMissionCancel runs after Cancel has cleared the view model's fence.
 */
@Composable
fun FenceEdit(
    modifier: Modifier,
    fence: ElectronicFence?,
    mapView: MapView,
    onFenceSaved: (ElectronicFence) -> Unit,
    onMissionCancel: () -> Unit
) {
    val height = if ("uav" == "uav") 44.dp else 36.dp
    val viewModel = hiltViewModel<FencePolygonViewModel>()
    // speedUnit is passed to distanceToFormatString for every edge label; labels already drawn are
    // not redrawn when it changes.
    val speedUnit by viewModel.speedUnitFlow.collectAsState()
    val density = LocalDensity.current
    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()
    // Every marker node in order. A node's list position equals its index field: vertex k sits at
    // 2k and the marker after it at 2k + 1, and the insertions by index in addNodeByAddMarker
    // depend on this. It is plain remembered data, not Compose state, so changing it does not
    // recompose.
    val waypointNodes = remember { LinkedList<WayPointNode>() }
    val showDeleteConfirm = remember { mutableStateOf(false) }
    // fold hides the settings panel; foldWidth holds that panel's measured width in pixels and is
    // the distance the toggle icon slides when folded.
    val fold = remember { mutableStateOf(false) }
    val foldWidth = remember { mutableIntStateOf(0) }
    val polygon = remember { mutableStateOf<Polygon?>(null) }
    val polylineState = remember { mutableStateOf<Polyline?>(null) }
    var rect by remember { mutableStateOf<u8.l_2?>(null) }
    val foldOffSet by animateIntOffsetAsState(
        if (fold.value) IntOffset(foldWidth.intValue, 0) else IntOffset.Zero
    )
    // Save is only acted on while this view model fence is non-null.
    val fence_ = viewModel.fence.collectAsState()

    // "+" markers are not draggable; dragging them turns them into vertices
    fun isAddMarker(marker: Marker): Boolean {
        return !marker.isDraggable() && marker.title == "+"
    }

    // Labels on open chains carry this title, and drag events on them are ignored.
    fun isDistanceMarker(marker: Marker): Boolean {
        return marker.title == "distance"
    }

    // Anchored at the centre so the icon sits on the point. Vertices pass isPolygon here, while
    // "+" and distance labels always pass false, which is the non-draggable half of the
    // isAddMarker test.
    fun createMarkerOptions(dragable: Boolean) = MarkerOptions().apply {
        anchorU = 0.5f
        anchorV = 0.5f
        draggable = dragable
    }

    fun createPolygonOptions() = PolygonOptions().apply {
        strokeColor = MapOverlay.COLOR_POLYGON_STROKE
        strokeWidth = MapOverlay.WIDTH_STROKE
        fillColor = MapOverlay.COLOR_POLYGON_FILL
    }

    fun createPolylineOptions() = PolylineOptions().apply {
        color = MapOverlay.COLOR_SURVEY_POLYLINE
        joinType(JoinType.ROUND)
        width = MapOverlay.WIDTH_STROKE
    }

    // Rebuilds the outline from every node that is not a "+" marker, in list order, and does
    // nothing while no polygon exists. Example: [v0,+1,v2,+3,v4,+5] gives the three points of v0,
    // v2 and v4.
    fun updatePolygon() {
        val markers = waypointNodes.filter { !isAddMarker(it.marker) }.map { it.marker.position }

        polygon.value?.setPoints(markers)
    }

    // Appends a vertex after the current last vertex. addFenceVertex false is used when replaying
    // a loaded fence, so the view model is not given those vertices again; isPolygon false builds
    // a non-draggable chain with distance labels and no closing edge.
    fun addMarkerNodeByMapClick(
        latlng: LatLng,
        addFenceVertex: Boolean = true,
        isPolygon: Boolean = true
    ) {
        // The first vertex starts the list at index 0 and creates the polygon that later updates
        // reuse; if addMarker returns null the polygon is still created, but the list stays empty.
        if (waypointNodes.isEmpty()) {
            val markerOptions = createMarkerOptions(isPolygon)
            markerOptions.icon = createMarkerBitmap(null, density.run { 20.dp.toPx() }.toInt())
            val position = LatLng(latlng.latitude, latlng.longitude)
            markerOptions.position = position

            val marker = mapView.addMarker(markerOptions)
            if (marker != null) {
                waypointNodes.add(WayPointNode(marker, null, null, 0))
                if (addFenceVertex) {
                    viewModel.addFenceVertex(latlng, 0)
                }
            }
            polygon.value = mapView.addPolygon(createPolygonOptions().apply {
                points.add(position)
            })
            updatePolygon()
        } else {
            // Drop the closing "+" marker between the last and the first vertex
            if (waypointNodes.first.prevNode != null) {
                waypointNodes.first.prevNode?.marker?.remove()
                waypointNodes.remove(waypointNodes.first.prevNode)
                // Both ends are unlinked so the chain is open again before the new vertex is
                // appended after the last one.
                waypointNodes.first.prevNode = null
                waypointNodes.last.nextNode = null
            }

            val last = waypointNodes.last
            val index = last.index
            // The new vertex goes two slots after the last vertex, leaving the odd slot for the
            // edge marker. Example: last vertex at index 2 gives edge marker 3, vertex 4, and
            // fence vertex 4 / 2 = 2.
            val i = index + 2
            val markerOptions = createMarkerOptions(isPolygon)
            markerOptions.icon = createMarkerBitmap(null, density.run { 20.dp.toPx() }.toInt())

            markerOptions.position = LatLng(latlng.latitude, latlng.longitude)
            // The !! makes a failed addMarker throw here, whereas the first-vertex path skips a
            // null marker.
            val marker = mapView.addMarker(markerOptions)!!
            val waypointNode = WayPointNode(marker, null, null, i)

            if (isPolygon) {
                if (waypointNodes.size > 1) {
                    last.marker.setIcon(
                        createMarkerBitmap(null, density.run { 20.dp.toPx() }.toInt())
                    )
                }
                // 添加距离标签
                val distance = distanceToFormatString(
                    (calculateDistance(last.marker.position, latlng) * 10).toInt() / 10f,
                    speedUnit
                )
                // The "+" sits at the plain average of the two coordinates and carries the edge
                // length, which is cut rather than rounded to one decimal: 123.47 becomes 1234,
                // then 123.4.
                val addOptions = createMarkerOptions(false)
                addOptions.position = LatLng(
                    (latlng.latitude + last.marker.position.latitude) / 2.0,
                    (latlng.longitude + last.marker.position.longitude) / 2.0
                )
                addOptions.icon = createMarkerBitmap(
                    "+",
                    density.run { 20.dp.toPx() }.toInt(),
                    extra = distance
                )
                val addMarker = mapView.addMarker(addOptions)
                addMarker?.setTitle("+")
                if (addMarker != null) {
                    // Links the last vertex, the "+" and the new vertex in both directions; if
                    // addMarker returned null, the new vertex is still appended but has no
                    // prevNode.
                    val addNode = WayPointNode(addMarker, null, null, index + 1)
                    last.nextNode = addNode
                    addNode.prevNode = last
                    addNode.nextNode = waypointNode
                    waypointNode.prevNode = addNode
                    waypointNodes.add(addNode)
                }
            } else {
                // Open-chain mode puts a label titled "distance" at the midpoint instead; it is
                // not a "+", so clicking it does nothing here.
                val distanceOptions = createMarkerOptions(false)
                distanceOptions.position = LatLng(
                    (latlng.latitude + last.marker.position.latitude) / 2.0,
                    (latlng.longitude + last.marker.position.longitude) / 2.0
                )
                val distance = (calculateDistance(last.marker.position, latlng) * 10).toInt() / 10f
                distanceOptions.icon = createMarkerBitmap(
                    null,
                    density.run { 20.dp.toPx() }.toInt(),
                    extra = distanceToFormatString(distance, speedUnit)
                )
                val distanceMarker = mapView.addMarker(distanceOptions)
                distanceMarker?.setTitle("distance")
                if (distanceMarker != null) {
                    val distanceNode = WayPointNode(distanceMarker, null, null, index + 1)
                    last.nextNode = distanceNode
                    distanceNode.prevNode = last
                    distanceNode.nextNode = waypointNode
                    waypointNode.prevNode = distanceNode
                    waypointNodes.add(distanceNode)
                }
            }

            waypointNodes.add(waypointNode)
            // A size of 5 means three vertices and two edge markers, the first point at which the
            // shape closes. The closing "+" gets index + 3, for example 5 when the new vertex is
            // 4, which is its list position after the add.
            if (isPolygon && waypointNodes.size >= 5) {
                val first = waypointNodes.first
                val closeOptions = createMarkerOptions(false)
                closeOptions.position = LatLng(
                    (waypointNode.marker.position.latitude + first.marker.position.latitude) / 2.0,
                    (waypointNode.marker.position.longitude + first.marker.position.longitude) / 2.0
                )
                val distance =
                    (calculateDistance(first.marker.position, waypointNode.marker.position) * 10).toInt() / 10f
                closeOptions.icon = createMarkerBitmap(
                    "+",
                    density.run { 20.dp.toPx() }.toInt(),
                    extra = distanceToFormatString(distance, speedUnit)
                )
                val addMarker = mapView.addMarker(closeOptions)
                addMarker?.setTitle("+")
                if (addMarker != null) {
                    val addNode = WayPointNode(addMarker, null, null, index + 3)
                    waypointNode.nextNode = addNode
                    addNode.prevNode = waypointNode
                    addNode.nextNode = first
                    first.prevNode = addNode
                    waypointNodes.add(addNode)
                }
            }
            updatePolygon()
            if (addFenceVertex) {
                viewModel.addFenceVertex(latlng, i / 2)
            }
        }
    }

    // Turns a clicked "+" into a vertex in place and adds fresh "+" markers on both new edges. A
    // "+" at node index 3 becomes node 4 and fence vertex (3 + 1) / 2 = 2, between fence vertices
    // 1 and 2. Only non-draggable "+" markers found in the list are handled, and enableDrag then
    // makes isAddMarker false for that marker.
    fun addNodeByAddMarker(addMarker: Marker) {
        val isDragAddMarker = waypointNodes.find { it.marker.getId() == addMarker.getId() }
        // Read before any insertion; it is the clicked node only when the closing "+" between the
        // last and first vertex was clicked.
        val lastNode = waypointNodes.last
        if (isAddMarker(addMarker) && isDragAddMarker != null) {
            addMarker.enableDrag()
            viewModel.addFenceVertex(addMarker.position, (isDragAddMarker.index + 1) / 2)
            val distancePrevNode = isDragAddMarker.prevNode
            val distanceNextNode = isDragAddMarker.nextNode
            // Any polyline held on the preceding vertex's link is removed, and both ends of that
            // link are cleared.
            if (distancePrevNode?.nextPolyline != null) {
                distancePrevNode.nextPolyline?.remove()
                distancePrevNode.nextPolyline = null
                distanceNextNode?.prevPolyline = null
            }

            // The view model update and enableDrag above have already happened when this check
            // fails.
            if (distancePrevNode != null && distanceNextNode != null) {
                isDragAddMarker.index = isDragAddMarker.index + 1
                // When the closing "+" is converted, the old last vertex also gets its plain
                // vertex icon set again.
                if (addMarker.getId() == lastNode.marker.getId()) {
                    distancePrevNode.marker.setIcon(
                        createMarkerBitmap(null, density.run { 20.dp.toPx() }.toInt())
                    )
                    addMarker.setIcon(
                        createMarkerBitmap(null, density.run { 20.dp.toPx() }.toInt())
                    )
                } else {
                    addMarker.setIcon(
                        createMarkerBitmap(null, density.run { 20.dp.toPx() }.toInt())
                    )
                }

                // New "+" marker between the previous vertex and the new vertex
                val prevOptions = createMarkerOptions(false)
                prevOptions.position = LatLng(
                    (isDragAddMarker.marker.position.latitude + distancePrevNode.marker.position.latitude) / 2.0,
                    (isDragAddMarker.marker.position.longitude + distancePrevNode.marker.position.longitude) / 2.0
                )
                val prevDistance = calculateDistance(
                    distancePrevNode.marker.position,
                    isDragAddMarker.marker.position
                )
                prevOptions.icon = createMarkerBitmap(
                    "+",
                    density.run { 20.dp.toPx() }.toInt(),
                    extra = distanceToFormatString((prevDistance * 10).toInt() / 10f, speedUnit)
                )
                val prevAddMarker = mapView.addMarker(prevOptions)
                prevAddMarker?.setTitle("+")
                if (prevAddMarker != null) {
                    // Inserted at list position index - 1, so positions must still match indexes
                    // up to here. Example with [v0,+1,v2,+3,v4,+5] and +3 clicked: the clicked
                    // node is now 4, and the new "+" takes index 3 at position 3.
                    val prevAddNode = WayPointNode(prevAddMarker, null, null, isDragAddMarker.index - 1)
                    distancePrevNode.nextNode = prevAddNode
                    prevAddNode.prevNode = distancePrevNode
                    prevAddNode.nextNode = isDragAddMarker
                    isDragAddMarker.prevNode = prevAddNode
                    waypointNodes.add(isDragAddMarker.index - 1, prevAddNode)
                }

                // New "+" marker between the new vertex and the next vertex
                val nextOptions = createMarkerOptions(false)
                nextOptions.position = LatLng(
                    (isDragAddMarker.marker.position.latitude + distanceNextNode.marker.position.latitude) / 2.0,
                    (isDragAddMarker.marker.position.longitude + distanceNextNode.marker.position.longitude) / 2.0
                )
                val nextDistance = (calculateDistance(
                    distanceNextNode.marker.position,
                    isDragAddMarker.marker.position
                ) * 10).toInt() / 10f
                nextOptions.icon = createMarkerBitmap(
                    "+",
                    density.run { 20.dp.toPx() }.toInt(),
                    extra = distanceToFormatString(nextDistance, speedUnit)
                )
                val nextAddMarker = mapView.addMarker(nextOptions)
                nextAddMarker?.setTitle("+")
                if (nextAddMarker != null) {
                    // Position index + 1 now lies right after the converted node, for example 5;
                    // the old v4 and +5 follow at positions 6 and 7, still carrying indexes 4 and
                    // 5 until the loop below.
                    val nextAddNode = WayPointNode(nextAddMarker, null, null, isDragAddMarker.index + 1)
                    isDragAddMarker.nextNode = nextAddNode
                    nextAddNode.prevNode = isDragAddMarker
                    nextAddNode.nextNode = distanceNextNode
                    distanceNextNode.prevNode = nextAddNode
                    waypointNodes.add(isDragAddMarker.index + 1, nextAddNode)
                }

                // Shift the indexes of the following nodes by the two inserted ones
                val head = waypointNodes.first
                // Walks from the new next "+" to the node before the head. Every node after the
                // new next "+" gains 2. On an open chain the walk ends at the last node.
                var f = isDragAddMarker.nextNode
                // Continuing the example, f visits old v4 (4 to 6) and the closing "+" (5 to 7),
                // then stops because the next node is v0, the head.
                while (f != null && f.nextNode != null && f.nextNode != head) {
                    f = f.nextNode!!
                    f.index = f.index + 2
                }
                updatePolygon()
            }
        }
    }

    fun clearPolygon() {
        polygon.value?.remove()
        polygon.value = null
    }

    fun clearPolyline() {
        polylineState.value?.remove()
        polylineState.value = null
    }

    // Removes each node's marker and any polyline on its next link, then empties the list; the
    // polygon is removed separately by clearPolygon.
    fun clearWaypointNodes() {
        waypointNodes.forEach {
            it.marker.remove()
            it.nextPolyline?.remove()
        }
        waypointNodes.clear()
    }

    // Removes the last vertex. A closed polygon ends with the closing "+", so [v0,+1,v2,+3,v4,+5]
    // loses +5, v4 and +3, and removeFenceVertex(5 / 2) drops fence vertex 2. On an empty list
    // only updatePolygon runs.
    fun deleteNode() {
        val addMarkerNode = waypointNodes.pollLast()

        if (addMarkerNode != null && isAddMarker(addMarkerNode.marker)) {
            viewModel.removeFenceVertex(addMarkerNode.index / 2)
            addMarkerNode.marker.remove()
            // Here distanceNode holds the last vertex and vertexNode the "+" marker before it.
            val distanceNode = addMarkerNode.prevNode
            distanceNode?.marker?.remove()
            waypointNodes.remove(distanceNode)
            val vertexNode = distanceNode?.prevNode
            vertexNode?.marker?.remove()
            distanceNode?.nextNode = null
            waypointNodes.remove(vertexNode)

            // Five or more remaining nodes means at least three vertices, so a new closing "+"
            // links the new last vertex back to the first. Its index is waypointNodes.size, for
            // example 5 for [v0,+1,v2,+3,v4], which matches its list position.
            if (waypointNodes.size >= 5) {
                val first = waypointNodes.first
                val last = waypointNodes.last
                last.marker.setIcon(
                    createMarkerBitmap(null, density.run { 20.dp.toPx() }.toInt(), extra = null)
                )
                val closeOptions = createMarkerOptions(false)
                closeOptions.position = LatLng(
                    (last.marker.position.latitude + first.marker.position.latitude) / 2.0,
                    (last.marker.position.longitude + first.marker.position.longitude) / 2.0
                )
                val distance = distanceToFormatString(
                    (calculateDistance(first.marker.position, last.marker.position) * 10).toInt() / 10f,
                    speedUnit
                )
                closeOptions.icon = createMarkerBitmap(
                    "+",
                    density.run { 20.dp.toPx() }.toInt(),
                    extra = distance
                )
                val addMarker = mapView.addMarker(closeOptions)
                addMarker?.setTitle("+")
                if (addMarker != null) {
                    val addNode = WayPointNode(addMarker, null, null, waypointNodes.size)
                    last.nextNode = addNode
                    addNode.prevNode = last
                    addNode.nextNode = first
                    first.prevNode = addNode
                    waypointNodes.add(addNode)
                }
            }
        } else if (addMarkerNode != null) {
            // Open chain, for example [v0,+1,v2]: v2 and the edge marker before it go, and fence
            // vertex 2 / 2 = 1 is removed. A lone [v0] has no previous node, so only it and fence
            // vertex 0 go.
            addMarkerNode.marker.remove()
            val i = addMarkerNode.prevNode
            i?.marker?.remove()
            if (i != null) {
                waypointNodes.remove(i)
            }
            viewModel.removeFenceVertex(addMarkerNode.index / 2)
        }
        updatePolygon()
    }

    // Runs once when the composable enters. A null fence starts an empty one in the view model;
    // otherwise the loaded vertexes are replayed as map taps with addFenceVertex false, which
    // rebuilds the markers without adding them to the view model again.
    LaunchedEffect(Unit) {
        if (fence == null) {
            viewModel.createFence()
        } else {
            viewModel.loadFence(fence).fence.asPolygon().fenceVertexes.forEach {
                addMarkerNodeByMapClick(it, false, true)
            }
        }
    }
    // Keyed on mapView, so the listeners are set again when a different map view is passed in.
    LaunchedEffect(mapView) {
        mapView.setMapClickListener { latLng ->
            addMarkerNodeByMapClick(latLng)
        }
        mapView.setMyLocationChangeListener { }
        mapView.setMarkerDragListener { marker ->
            if (!isDistanceMarker(marker)) {
                val waypointNode = waypointNodes.find { it.marker.getId() == marker.getId() }
                // Because the first vertex's prevNode is the closing "+", dragging the first
                // vertex also moves and relabels the closing edge marker.
                if (waypointNode != null) {
                    // The "+" markers on both sides move to the new edge midpoints and show the new
                    // edge lengths, so converting one later inserts the vertex on the edge.
                    listOf(
                        waypointNode.prevNode to waypointNode.prevNode?.prevNode,
                        waypointNode.nextNode to waypointNode.nextNode?.nextNode
                    ).forEach { (addNode, vertexNode) ->
                        if (addNode != null && vertexNode != null) {
                            addNode.marker.setPosition(
                                LatLng(
                                    (marker.position.latitude + vertexNode.marker.position.latitude) / 2.0,
                                    (marker.position.longitude + vertexNode.marker.position.longitude) / 2.0
                                )
                            )
                            val distance =
                                (calculateDistance(vertexNode.marker.position, marker.position) * 10).toInt() / 10f
                            addNode.marker.setIcon(
                                createMarkerBitmap(
                                    "+",
                                    density.run { 20.dp.toPx() }.toInt(),
                                    extra = distanceToFormatString(distance, speedUnit)
                                )
                            )
                        }
                    }
                    updatePolygon()
                    // Node index 4 updates fence vertex 4 / 2 = 2.
                    viewModel.updateFenceVertex(waypointNode.index / 2, marker.position)
                }
            }
        }
        // Returns true for "+" markers after converting them, and false for all other markers.
        mapView.setMarkerClickListener { marker ->
            if (isAddMarker(marker)) {
                addNodeByAddMarker(marker)
                true
            } else {
                false
            }
        }
    }
    // On leaving composition, removes the polygon, every node marker and the polyline from the
    // map; no view model call is made here.
    DisposableEffect(Unit) {
        onDispose {
            clearPolygon()
            clearWaypointNodes()
            clearPolyline()
        }
    }

    Row(
        modifier = modifier.padding(top = height)
    ) {
        Column(
            modifier = Modifier.padding(start = 14.dp)
        ) {
            Row(
                modifier = Modifier
                    .width(184.dp)
                    .background(MaterialTheme.colorScheme.p, MaterialTheme.shapes.b),
                horizontalArrangement = Arrangement.h,
                verticalAlignment = Alignment.k
            ) {
                Text(
                    text = stringResource(R.string.fence_edit),
                    modifier = Modifier
                )

                IconButton(
                    onClick = {
                        if (fence_.value != null) {
                            // saveFence runs in the composition's coroutine scope, which is
                            // cancelled if the composable leaves, and its result goes to
                            // onFenceSaved.
                            coroutineScope.launch {
                                onFenceSaved(viewModel.saveFence(context))
                            }
                        }
                    },
                ) {
                    Text(text = stringResource(R.string.save))
                }
                // Cancel clears the view model's fence before returning control; map objects are
                // not touched here.
                IconButton(
                    onClick = {
                        viewModel.clearFence()
                        onMissionCancel.invoke()
                    },
                ) {
                    Text(text = stringResource(R.string.cancel))
                }
            }
            Column(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .background(MaterialTheme.colorScheme.J, MaterialTheme.shapes.b)
                    .width(OperationButtonSize),
            ) {
                // The dialog opens only when nodes exist; the dialog's confirm handler does the
                // clearing.
                IconButton(
                    onClick = {
                        if (waypointNodes.size > 0) {
                            showDeleteConfirm.value = true
                        }
                    },
                    modifier = Modifier.size(OperationButtonSize)
                ) {
                    Text(text = stringResource(R.string.clear_points))
                }
                /// 删除点
                IconButton(
                    onClick = { deleteNode() },
                    modifier = Modifier.size(OperationButtonSize)
                ) {
                    Text(text = stringResource(R.string.delete_node))
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.7f),
            horizontalArrangement = Arrangement.a
        ) {
            // Moves right by foldOffSet, the measured panel width, while folded, and toggles fold
            // on click.
            Icon(
                painter = painterResource(if (fold.value) R.drawable.ic_indent_left else R.drawable.ic_indent_right),
                contentDescription = "",
                modifier = Modifier
                    .offset { foldOffSet }
                    .clickable { fold.value = !fold.value }
                    .background(MaterialTheme.colorScheme.J, MaterialTheme.shapes.a)
                    .padding(4.dp)
            )

            // The lambda returning it starts or ends the panel a full width to the right, so it
            // slides in from and out to the right.
            AnimatedVisibility(
                visible = !fold.value,
                enter = slideInHorizontally { it } + fadeIn(initialAlpha = 0.3f),
                exit = slideOutHorizontally { it } + fadeOut(),
            ) {
                Row(
                    modifier = modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.p, MaterialTheme.shapes.b)
                        // Absorbs touches without a ripple
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { }
                        .onSizeChanged {
                            // Records the panel width in pixels, the amount the toggle icon shifts
                            // when folded.
                            foldWidth.intValue = with(density) { it.width.toDp().roundToPx() }
                        }
                ) {
                    FenceSetting(Modifier.fillMaxHeight(), viewModel)
                }
            }
        }
    }

    // Confirming clears the map objects and the view model's vertexes but keeps the fence. Because
    // the list is then empty, the next map tap starts a new first vertex and polygon.
    if (showDeleteConfirm.value) {
        val text = stringResource(R.string.whether_delete_all_fence)
        ConfirmDialog(
            text = text,
            onDismissRequest = { showDeleteConfirm.value = false },
            onConfirmClick = {
                showDeleteConfirm.value = false
                clearPolygon()
                clearWaypointNodes()
                clearPolyline()
                viewModel.clearFenceVertexes()
            },
        )
    }
}
