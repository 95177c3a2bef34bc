/*
 * Renders a full-screen Compose editor in which the user taps to place polygon points, reshapes
 * the polygon with draggable vertex markers and "+" edge markers, and then asks the view model to
 * generate a route track inside it. All shape data lives in the view model's state flows: polygon
 * points, route track points, range distance and selected marker index. The composables only read
 * those flows and call view model methods to change them. Once a route track exists, tapping,
 * vertex editing and deleting are removed, and the track is drawn with start and end markers. From
 * then on the main button confirms the route and leaves through onFpvClick.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Point
import android.widget.Toast

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import biz.selrevio.pilot.camera.ui.operation.siyi.operationButtonSize
import biz.selrevio.pilot.bu.flight.airroute.map.createMarkerBitmap
import biz.selrevio.pilot.bu.flight.airroute.map.utils.PolygonUtil
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteStage
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel

import com.reebot.unigcs.R

import app.log.Log2
import widget.Button

@Composable
fun BevelRoutePlan(
    onFpvClick: () -> Unit,
    viewModel: BevelRouteViewModel,
) {

    val polygonOffset by viewModel.polygonOffset.collectAsState()
    val routeTrackOffset by viewModel.routeTrackOffset.collectAsState()
    // rangDistance gates tapping: while it is below 5.0, a tap shows a toast instead of adding a
    // point.
    val rangDistance by viewModel.rangDistance.collectAsState()
    val markerIndex by viewModel.markerIndex.collectAsState()
    val context = LocalContext.current
    val density = LocalDensity.current
    // markerSize is in dp; each bitmap is built at markerSize times the screen density in pixels,
    // so on a density of 2.75 it is (20 * 2.75).toInt() = 55 px square.
    val markerSize = 20
    val markerBitmap = createMarkerBitmap(content = "", size = (markerSize * density.density).toInt())
    val markerBitmapTouchBitmap = createMarkerBitmap(content = "", size = (markerSize * density.density).toInt(), isTouch = true)
    val startBitmap = createMarkerBitmap(content = "S", size = (markerSize * density.density).toInt())
    val endBitmap = createMarkerBitmap(content = "E", size = (markerSize * density.density).toInt())

    // Keyed on the point count rather than the list, so dragging a point does not re-run this,
    // while adding or removing one does; it also runs on first composition, choosing DRAWING for a
    // non-empty polygon and CREATE for an empty one.
    LaunchedEffect(polygonOffset.size) {
        if (polygonOffset.isNotEmpty()) {
            viewModel.updateBevelRouteStage(BevelRouteStage.DRAWING)
        } else {
            viewModel.updateBevelRouteStage(BevelRouteStage.CREATE)
        }
    }

    // Taps add polygon points only while no route track has been generated yet.
    var pointerModifier = Modifier as Modifier
    if (routeTrackOffset.isEmpty()) {
        pointerModifier = pointerModifier.pointerInput(Unit) {
            detectTapGestures(onTap = {
                if (rangDistance < 5.0) {
                    Toast.makeText(
                        context,
                        R.string.range_distance_too_close,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    viewModel.addPolygonOffset(offset = it)
                }
            })
        }
    }

    // Children are stacked in order: control panel, canvas, edge markers, vertex markers; later
    // children draw above earlier ones.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(pointerModifier)
    ) {
        Column(
            modifier = Modifier.padding(start = 14.dp, top = 32.dp),
        ) {
            Row(
                modifier = Modifier
                    .width(184.dp)
                    .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.bevel_route),
                    modifier = Modifier.weight(1f, false),
                    textAlign = TextAlign.Center,
                )
                // The main button has two modes: without a track, it validates the area and
                // requests generation; with a track, it confirms and navigates.
                Button(
                    onClick = {
                        if (routeTrackOffset.isEmpty()) {
                            // When checkSurveyArea returns false nothing else happens here; on a
                            // failed generation the view model's message is shown as a toast.
                            if (viewModel.checkSurveyArea()) {
                                viewModel.generateRouteTrack { ok, message ->
                                    if (!ok) {
                                        Toast.makeText(
                                            context,
                                            message,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        } else {
                            // The stage is set to CONFIRM before onFpvClick runs, so the view
                            // model already holds the confirmed state when the camera view opens.
                            viewModel.updateBevelRouteStage(BevelRouteStage.CONFIRM)
                            onFpvClick()
                        }
                    },
                    text = if (routeTrackOffset.isEmpty()) {
                        stringResource(R.string.confirm_survey_area)
                    } else {
                        stringResource(R.string.confirm_route)
                    },
                ) {
                    Icon(imageVector = Icons.Default.Check, contentDescription = null)
                }
                Button(
                    modifier = Modifier.size(operationButtonSize),
                    onClick = onFpvClick,
                    text = stringResource(R.string.camera_view),
                ) {
                    Icon(imageVector = Icons.Default.PlayArrow, contentDescription = null)
                }
            }
            Column(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .width(operationButtonSize)
                    .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small),
            ) {
                // Clear calls clearRoute only when there is at least one polygon point, so it does
                // nothing on an empty polygon.
                Button(
                    modifier = Modifier.size(operationButtonSize),
                    onClick = {
                        if (polygonOffset.size > 0) {
                            viewModel.clearRoute()
                        }
                    },
                    text = stringResource(R.string.txt_route_item_clear),
                ) {
                    Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                }
                if (routeTrackOffset.isEmpty()) {
                    Button(
                        modifier = Modifier.size(operationButtonSize),
                        onClick = {
                            viewModel.deletePolygonOffset()
                        },
                        text = stringResource(R.string.txt_route_item_delete),
                    ) {
                        Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                    }
                }
            }
        }
        Canvas(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // A fill needs at least three points; the path starts at point 0, draws a line to
            // every point in order, and close() adds the edge from the last point back to the
            // first.
            if (polygonOffset.size >= 3) {
                val path: Path = Path()
                path.moveTo(polygonOffset[0].x, polygonOffset[0].y)
                polygonOffset.forEach {
                    path.lineTo(
                        it.x,
                        it.y,
                    )
                }
                path.close()
                drawPath(
                    path = path,
                    color = Color(0xFF45D7FF).copy(
                        alpha = 0.26f,
                    ),
                )
            }
            // The track is stroked as an open polyline 5 dp wide, converted to pixels for the
            // current density, with no closing segment.
            if (routeTrackOffset.isNotEmpty()) {
                val path: Path = Path()
                val startOffset = routeTrackOffset[0]
                path.moveTo(startOffset.x, startOffset.y)
                for (index in 1 until routeTrackOffset.size) {
                    val it = routeTrackOffset[index]
                    path.lineTo(it.x, it.y,)
                    if (index == (routeTrackOffset.size - 1)) {
                        path.moveTo(it.x, it.y)
                    }
                }
                drawPath(
                    path = path,
                    color = Color(0xFF16F795),
                    style = Stroke(width = 5.dp.toPx()),
                )
                // The S and E bitmaps are centred on the first and last track points using
                // markerBitmap's size, which matches theirs because all are created with the same
                // size; a one-point track puts both at the same spot.
                drawImage(startBitmap.asImageBitmap(), Offset(startOffset.x - markerBitmap.width / 2f, startOffset.y - markerBitmap.height / 2f))
                val endOffset = routeTrackOffset.last()
                drawImage(endBitmap.asImageBitmap(), Offset(endOffset.x - markerBitmap.width / 2f, endOffset.y - markerBitmap.height / 2f))
            }
        }
        // Edge and vertex markers exist only before a track is generated, so the track cannot be
        // reshaped afterwards.
        if (routeTrackOffset.isEmpty()) {
            if (polygonOffset.size >= 3) {
                val midPoints = ArrayList<Offset>()
                for (index in 0 until polygonOffset.size) {
                    Log2.debug("rangDistance: $rangDistance")
                    val offset = polygonOffset[index]
                    // The modulo wraps the last edge back to the start: with 4 points, index 3
                    // pairs with index 0, giving one edge per point.
                    val offset2 = polygonOffset[(index + 1) % polygonOffset.size]
                    midPoints.add(Offset((offset.x + offset2.x) / 2f, (offset.y + offset2.y) / 2f))
                    val distance = viewModel.getDistanceBy2Offset(offset, offset2)
                    val addBitmap = createMarkerBitmap(content = "+", size = (markerSize * density.density).toInt())
                    // Clicking an edge marker inserts its midpoint at index + 1, between the
                    // edge's two endpoints; for the wrapping edge 3→0 of a 4-point polygon it
                    // inserts at index 4, the end of the list, which still sits between the last
                    // and first points.
                    ClickMarker(
                        bitmap = addBitmap,
                        offset = Offset((offset.x + offset2.x) / 2f, (offset.y + offset2.y) / 2f),
                        distance = distance,
                        onClick = {
                            viewModel.addPolygonOffset(index + 1, it)
                        },
                    )
                }
            }
            // Each vertex gets a draggable marker; the one whose index equals markerIndex uses the
            // touch variant, a tap selects it, and every drag step writes the new position
            // straight to the view model.
            polygonOffset.forEachIndexed { index, offset ->
                DraggableMarker(
                    bitmap = if (markerIndex == index) markerBitmapTouchBitmap else markerBitmap,
                    offset = offset,
                    onTap = {
                        viewModel.updateMarkerIndex(index)
                    },
                    onPositionChange = {
                        viewModel.updatePolygonOffset(index, it)
                    },
                    onDragEnd = {
                        // A drag that makes the polygon self-intersect moves the point back to where the drag started.
                        val selfIntersecting = PolygonUtil.isSelfIntersecting(polygonOffset)
                        if (it != null && selfIntersecting) {
                            viewModel.updatePolygonOffset(index, it)
                        }
                    },
                )
            }
        }
    }
}

/**
 * Draws a distance label and a clickable "+" bitmap centred on offset; a click hands offset back
 * to the caller. The label is placed using its measured size, which is zero on first composition
 * and filled in by onGloballyPositioned, so the label is positioned again once measured.
 */
@Composable
fun ClickMarker(
    bitmap: Bitmap,
    offset: Offset,
    distance: Float,
    onClick: (Offset) -> Unit,
) {
    val density = LocalDensity.current
    val bitmapWidth = with(density) { bitmap.width.toDp() }
    val bitmapHeight = with(density) { bitmap.height.toDp() }
    val textSize = remember {
        mutableStateOf(IntSize.Zero)
    }
    // The cast requires LocalContext to be an Activity; any other context throws
    // ClassCastException.
    val activity = LocalContext.current as Activity
    // remember without keys reads the screen size once for the lifetime of this marker in
    // composition.
    val realScreenSize = remember {
        getRealScreenSize(context = activity)
    }
    // Keeps the distance label inside the screen horizontally and below the marker when there is no room above it.
    val textOffset = Offset((offset.x - textSize.value.width / 2).coerceIn(0f, (realScreenSize.x - textSize.value.width).toFloat()),
        if ((offset.y - textSize.value.height / 2 - bitmap.height) < 0) {
            (offset.y + bitmap.height / 2)
        } else {
            // Worked example with a label 40 px high and a 55 px bitmap: at offset.y 300, 300 - 20
            // - 55 = 225, so the label top is at 225; at offset.y 60 the result is -15, so the
            // label goes below at 60 + 27 = 87, using integer halving of 55.
            offset.y - textSize.value.height / 2 - bitmap.height
        }
    )
    val rawDistance = distance
    // The distance is truncated, not rounded, to one decimal: 12.37 becomes 123, then 12.3, shown
    // as "12.3m", and 12.39 also shows as 12.3.
    val scaledDistance = (rawDistance * 10).toInt()
    val scaledFloat = scaledDistance.toFloat()
    val roundedDistance = scaledFloat / 10
    val distanceText = "${roundedDistance}m"
    Text(
        text = distanceText,
        modifier = Modifier
            .onGloballyPositioned {
                textSize.value = it.size
            }
            .offset {
                IntOffset(textOffset.x.toInt(), textOffset.y.toInt())
            }
            .background(Color.White),
    )
    Box(
        modifier = Modifier
            .offset {
                // Centres the image by subtracting half its pixel size from the offset, the same
                // way the vertex markers are centred.
                IntOffset((offset.x - bitmap.width / 2f).toInt(), (offset.y - bitmap.height / 2f).toInt())
            }
            .size(bitmapWidth, bitmapHeight)
            .clickable {
                onClick(offset)
            }
    ) {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
        )
    }
}

/**
 * Shows a vertex bitmap that can be tapped or dragged. The marker never moves itself: a drag
 * reports markerOffset plus the drag delta through onPositionChange, and the caller must feed a
 * new offset back, which the LaunchedEffect copies into markerOffset. When the drag ends,
 * onDragEnd receives the position where the drag began, so the caller can move the point back.
 */
@Composable
fun DraggableMarker(
    bitmap: Bitmap,
    offset: Offset,
    onTap: () -> Unit,
    onPositionChange: (Offset) -> Unit,
    onDragEnd: (Offset?) -> Unit,
) {
    val density = LocalDensity.current
    val bitmapWidth = with(density) { bitmap.width.toDp() }
    val bitmapHeight = with(density) { bitmap.height.toDp() }
    // Local copy of the position; drag deltas are added to it, so it must follow the caller's
    // offset or consecutive drag steps would build on a stale point.
    val markerOffset = remember {
        mutableStateOf(offset)
    }
    // Holds the position at drag start; it stays null until the first drag begins.
    val markerDragStartOffset = remember {
        mutableStateOf<Offset?>(null)
    }
    LaunchedEffect(offset) {
        markerOffset.value = offset
    }
    Box(
        modifier = Modifier
            .offset {
                IntOffset((markerOffset.value.x - bitmap.width / 2f).toInt(), (markerOffset.value.y - bitmap.height / 2f).toInt())
            }
            .size(bitmapWidth, bitmapHeight)
            .pointerInput(Unit) {
                detectTapGestures(onTap = {
                    onTap()
                })
            }
            .pointerInput(Unit) {
                detectDragGestures(
                    onDragStart = {
                        markerDragStartOffset.value = markerOffset.value
                    },
                    onDragEnd = {
                        onDragEnd(markerDragStartOffset.value)
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        onPositionChange(markerOffset.value + dragAmount)
                    }
                )
            }
    ) {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
        )
    }
}

/**
 * Returns the full display size in pixels, including the areas under system bars; ClickMarker uses
 * its width as the right-hand limit for its labels.
 */
private fun getRealScreenSize(context: Activity): Point {
    val screenSize = Point()
    val display = context.windowManager.defaultDisplay
    display.getRealSize(screenSize)
    return screenSize
}
