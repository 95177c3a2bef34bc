package crosshair

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import biz.selrevio.pilot.camera.ui.component.CrosshairDrawer2

/**
 * Written for the rebuild (missing from the first commit): the crosshair layer over the camera
 * picture, [width] by [height] (its caller passes the full measured width and height), drawn by
 * CrosshairDrawer2. Dragging on it passes each drag step (x, y in px) to [dragHandler], which
 * turns the gimbal.
 */
@Composable
fun CrossHairs(width: Dp, height: Dp, dragHandler: (Float, Float) -> Unit) {
    val currentDragHandler = rememberUpdatedState(dragHandler)
    Canvas(
        modifier = Modifier
            .size(width, height)
            .pointerInput(Unit) {
                detectDragGestures { change, dragAmount ->
                    change.consume()
                    currentDragHandler.value(dragAmount.x, dragAmount.y)
                }
            },
        onDraw = CrosshairDrawer2,
    )
}
