/*
 * Draws a resizable rectangle or circle centered on the map view and reports its real-world size
 * through callbacks. RouteShape picks one composable by shape type. Each keeps the shape's pixel
 * size in remembered state and resizes it when the user drags a handle. When the size or the map
 * zoom changes, it turns screen points into a map distance with getMapDistanceByOther, shows that
 * distance in labels formatted for the speed unit, and passes the screen center and distances to
 * its callback. Labels record their own measured size so their offsets can place them next to
 * handles or lines.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import android.graphics.Point

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import biz.selrevio.pilot.bu.flight.airroute.model.RouteShapeType
import biz.selrevio.pilot.bu.flight.airroute.util.getMapDistanceByOther

import format.formatDistance

import map.MapController

import app.logfile.SpeedUnit

import kotlin.math.hypot

import android.graphics.Color as AndroidColor

/**
 * Dispatches on the shape type and forwards only the callback matching that shape.
 */
@Composable
fun RouteShape(
    routeShape: RouteShapeType,
    mapView: MapController,
    mapZoom: MutableFloatState,
    speedUnit: SpeedUnit,
    onCircleRadiusChange : (center: Point, radius :Float) -> Unit,
    onReactChange : (Point, rectW :Float, rectH :Float) -> Unit,
){
    // Any other RouteShapeType draws nothing and never invokes either callback.
    when(routeShape){
        RouteShapeType.CIRCLE -> {
            RouteCircleShape(mapView,mapZoom,speedUnit,onCircleRadiusChange)
        }
        RouteShapeType.RECTANGLE -> {
            RouteReactShape(mapView,mapZoom,speedUnit,onReactChange)
        }
        else -> Unit
    }
}

/**
 * Rectangle overlay whose width and height change on their own, through handles at the middle of
 * the right and bottom edges. The rectangle stays centered on the box, so only its extent changes.
 * The callback receives the screen center and the map distances along its top and left edges.
 */
@Composable
fun RouteReactShape(
    mapView: MapController,
    mapZoom: MutableFloatState,
    speedUnit: SpeedUnit,
    onReactChange : (Point, rectW :Float, rectH :Float) -> Unit,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Constraints are in pixels, so every geometry value below is in raw pixels rather than
        // dp.
        val widthPx = constraints.maxWidth.toFloat()
        val heightPx = constraints.maxHeight.toFloat()
        val center = Offset(widthPx / 2f, heightPx / 2f)
        val dragDpSize = 12.dp
        val tapDpSize = 24.dp

        // The starting size is in pixels and is not checked against the view size. The clamp is
        // applied only during a drag.
        var rectWidth by remember { mutableFloatStateOf(300f) }
        var rectHeight by remember { mutableFloatStateOf(350f) }
        // textWidthSize belongs to the label under the bottom handle and textHeightSize to the
        // label beside the right handle. Both stay zero until their first layout.
        var textWidthSize by remember { mutableStateOf(IntSize.Zero) }
        var textHeightSize by remember { mutableStateOf(IntSize.Zero) }
        var distanceWidth by remember { mutableFloatStateOf(0f) }
        var distanceHeight by remember { mutableFloatStateOf(0f) }

        // Handles sit in the middle of the right and bottom edges
        val rightHandle = Offset(center.x + rectWidth / 2f, center.y)
        val bottomHandle = Offset(center.x, center.y + rectHeight / 2f)

        // Zoom is a key because the same pixel extent covers a different map distance at each zoom
        // level. Example: on a 1080x1920 view with a 300x350 rectangle, topLeft is (390,785),
        // topRight (690,785) and bottomLeft (390,1135), and the callback receives the center
        // (540,960).
        LaunchedEffect(rectWidth, rectHeight, mapZoom.floatValue) {
            val topLeft = Point((center.x - rectWidth / 2).toInt(), (center.y - rectHeight / 2).toInt())
            val topRight = Point((center.x + rectWidth / 2).toInt(), (center.y - rectHeight / 2).toInt())
            val bottomLeft = Point((center.x - rectWidth / 2).toInt(), (center.y + rectHeight / 2).toInt())
            // Width is measured along the top edge and height down the left edge. Both share the
            // topLeft corner.
            distanceWidth = topLeft.getMapDistanceByOther(mapView, topRight)
            distanceHeight = topLeft.getMapDistanceByOther(mapView, bottomLeft)
            onReactChange.invoke(Point(center.x.toInt(), center.y.toInt()), distanceWidth, distanceHeight)
        }

        // A 40% transparent fill with no outline, drawn behind the labels and handles composed
        // after it.
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawRect(
                color = Color(AndroidColor.parseColor("#45D7FF")).copy(alpha = 0.4f),
                topLeft = Offset(center.x - rectWidth / 2, center.y - rectHeight / 2),
                size = Size(rectWidth, rectHeight)
            )
        }

        // Height label beside the right handle
        Box(
            modifier = Modifier
                .height(20.dp)
                .offset {
                    // Places the label 10 px left of and above the handle, centered on that point
                    // horizontally, with a 2 px gap above. Example: a handle at (690,960) with an
                    // 80x40 label gives (640,908). Until the label is measured the size is zero,
                    // so the first placement differs.
                    IntOffset(rightHandle.x.toInt() - 10 - textHeightSize.width / 2,
                        rightHandle.y.toInt() - 10 - textHeightSize.height - 2)
                }
                .background(Color.Black, MaterialTheme.shapes.extraSmall)
                .padding(horizontal = 3.dp)
                .onGloballyPositioned {
                    // Writing the measured size re-runs the offset lambda, which reads this state.
                    textHeightSize = it.size
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = formatDistance(distanceHeight, speedUnit),
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.labelLarge
            )
        }
        // Visible 12dp dot. It has no pointer input, and touches go to the larger transparent box
        // below it.
        Box(
            modifier = Modifier
                .offset {
                    IntOffset(rightHandle.x.toInt() - dragDpSize.toPx().toInt() / 2,
                        rightHandle.y.toInt() - dragDpSize.toPx().toInt() / 2)
                }
                .size(dragDpSize)
                .background(Color(AndroidColor.parseColor("#2FBEE8")), CircleShape)
        )
        // Larger invisible touch area for resizing the width
        Box(
            modifier = Modifier
                .offset {
                    IntOffset(rightHandle.x.toInt() - tapDpSize.toPx().toInt() / 2,
                        rightHandle.y.toInt() - tapDpSize.toPx().toInt() / 2)
                }
                .size(tapDpSize)
                .background(Color.Transparent, RectangleShape)
                .pointerInput(Unit) {
                    detectDragGestures { change, dragAmount ->
                        change.consume()
                        // The whole drag delta is added to the width, which grows on both sides of
                        // the center, so the right edge moves half as far as the finger. The
                        // result stays between a quarter and three quarters of the view width, for
                        // example 270 to 810 px on a 1080 px view.
                        rectWidth = (rectWidth + dragAmount.x)
                            .coerceAtMost(widthPx * 3 / 4)
                            .coerceAtLeast(widthPx / 4)
                    }
                }
        )

        // Width label beside the bottom handle
        Box(
            modifier = Modifier
                .height(20.dp)
                .offset {
                    // Same placement as the height label, anchored at the bottom handle instead.
                    IntOffset(bottomHandle.x.toInt() - 10 - textWidthSize.width / 2,
                        bottomHandle.y.toInt() - 10 - textWidthSize.height - 2)
                }
                .background(Color.Black, MaterialTheme.shapes.extraSmall)
                .padding(horizontal = 6.dp)
                .onGloballyPositioned {
                    textWidthSize = it.size
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = formatDistance(distanceWidth, speedUnit),
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.labelLarge
            )
        }
        Box(
            modifier = Modifier
                .offset {
                    IntOffset(bottomHandle.x.toInt() - dragDpSize.toPx().toInt() / 2,
                        bottomHandle.y.toInt() - dragDpSize.toPx().toInt() / 2)
                }
                .size(dragDpSize)
                .background(Color(AndroidColor.parseColor("#2FBEE8")), CircleShape)
        )
        // Larger invisible touch area for resizing the height
        Box(
            modifier = Modifier
                .offset {
                    IntOffset(bottomHandle.x.toInt() - tapDpSize.toPx().toInt() / 2,
                        bottomHandle.y.toInt() - tapDpSize.toPx().toInt() / 2)
                }
                .size(tapDpSize)
                .background(Color.Transparent, RectangleShape)
                .pointerInput(Unit) {
                    detectDragGestures { change, dragAmount ->
                        change.consume()
                        // The same rule applies vertically. On a 1920 px tall view the height
                        // stays between 480 and 1440, so the first drag lifts the starting 350 to
                        // at least 480.
                        rectHeight = (rectHeight + dragAmount.y)
                            .coerceAtMost(heightPx * 3 / 4)
                            .coerceAtLeast(heightPx / 4)
                    }
                }
        )
    }
}

/**
 * Circle overlay centered in the box, with its radius set by a draggable point. The callback
 * receives the screen center and the map distance from the center to that point.
 */
@Composable
fun RouteCircleShape(
    mapView: MapController,
    mapZoom: MutableFloatState,
    speedUnit: SpeedUnit,
    onRadiusChange : (Point, radius :Float) -> Unit,
    ) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val width = constraints.maxWidth.toFloat()
        val height = constraints.maxHeight.toFloat()
        val centerOffset = Offset(width / 2, height / 2)
        val dragDpSize = 12.dp
        val tapDpSize = 24.dp

        // The drag point is an absolute pixel position. It starts 200 px right of center, so the
        // starting radius is 200 px.
        var dragPoint by remember { mutableStateOf(Offset(centerOffset.x + 200f, centerOffset.y)) }
        var textSize by remember { mutableStateOf(IntSize.Zero) }
        var distance by remember { mutableFloatStateOf(0f) }

        // Radius label sits halfway between the center and the drag point
        val midX = (centerOffset.x + dragPoint.x) / 2f
        val midY = (centerOffset.y + dragPoint.y) / 2f

        // Recomputes the map radius whenever the point moves or the zoom changes. Both points are
        // truncated to whole pixels first.
        LaunchedEffect(dragPoint, mapZoom.floatValue) {
            val point = Point(centerOffset.x.toInt(), centerOffset.y.toInt())
            val otherPoint = Point(dragPoint.x.toInt(), dragPoint.y.toInt())
            distance = point.getMapDistanceByOther(mapView, otherPoint)
            onRadiusChange.invoke(point, distance)
        }

        Canvas(modifier = Modifier.fillMaxSize()) {
            // The drawn radius is the pixel distance from the center to the drag point, so the
            // circle edge passes through the handle in any direction.
            val radius = hypot(dragPoint.x - centerOffset.x, dragPoint.y - centerOffset.y)
            drawCircle(
                color = Color(AndroidColor.parseColor("#45D7FF")).copy(alpha = 0.4f),
                radius = radius,
                center = centerOffset,
                style = Fill
            )
            // The dashed line runs from the center to the handle, with 20 px dashes and 10 px
            // gaps.
            drawLine(
                color = Color(AndroidColor.parseColor("#45D7FF")),
                start = centerOffset,
                end = dragPoint,
                strokeWidth = 4f,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(20f, 10f), 0f)
            )
            drawCircle(
                color = Color(AndroidColor.parseColor("#2FBEE8")),
                radius = 10f,
                center = centerOffset
            )
        }

        Box(
            modifier = Modifier
                .offset {
                    // Subtracting half the measured label size centers the label on the midpoint.
                    IntOffset((midX - textSize.width / 2).toInt(), (midY - textSize.height / 2).toInt())
                }
                .background(Color.Black, RoundedCornerShape(6.dp))
                .padding(horizontal = 6.dp)
                .onGloballyPositioned {
                    textSize = it.size
                }
        ) {
            Text(
                text = formatDistance(distance, speedUnit),
                color = Color.White,
                fontSize = 14.sp
            )
        }

        Box(
            modifier = Modifier
                .offset {
                    // Centers the 12dp dot on the drag point, rounding after the float
                    // subtraction.
                    IntOffset((dragPoint.x - dragDpSize.toPx() / 2).toInt(),
                        (dragPoint.y - dragDpSize.toPx() / 2).toInt())
                }
                .size(dragDpSize)
                .background(Color(AndroidColor.parseColor("#2FBEE8")), CircleShape)
        )

        // Larger invisible touch area for dragging the radius handle
        Box(
            modifier = Modifier
                .offset {
                    IntOffset((dragPoint.x - tapDpSize.toPx() / 2).toInt(),
                        (dragPoint.y - tapDpSize.toPx() / 2).toInt())
                }
                .size(tapDpSize)
                .background(Color.Transparent, RectangleShape)
                .pointerInput(Unit) {
                    detectDragGestures { change, dragAmount ->
                        change.consume()
                        // Moves the point by the raw drag delta first, then limits its distance
                        // from the center.
                        val newPoint = dragPoint + dragAmount
                        val dx = newPoint.x - centerOffset.x
                        val dy = newPoint.y - centerOffset.y
                        val newDistance = hypot(dx, dy)
                        // Keep the handle inside half of the view height
                        val maxRadius = height / 2f - 20f
                        // If the point goes too far, it is pulled back along the same direction to
                        // exactly maxRadius. Example: with dx 1200 and dy 0, it lands at center x
                        // plus 940. On views taller than 40 px, a point at the center is never
                        // scaled, so the zero distance is never a divisor.
                        dragPoint = if (newDistance > maxRadius) {
                            Offset(dx * maxRadius / newDistance + centerOffset.x,
                                dy * maxRadius / newDistance + centerOffset.y)
                        } else {
                            newPoint
                        }
                    }
                }
        )
    }
}

/**
 * Converts a pixel count to dp at the current composition density, for example 300f at density 2
 * gives 150.dp.
 */
@Composable
fun Float.toDp(): Dp {
    // Inside the with block, the call resolves to Density's own Float.toDp rather than to this
    // function.
    return with(LocalDensity.current) { this@toDp.toDp() }
}
