/*
 * Passes each drag step's offset, measured from the previous step, to onMove and consumes the
 * change so outer detectors ignore it.
 */
package biz.selrevio.pilot.camera.ui.floating

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.moveGestureHandler(onMove: (Offset) -> Unit) =
    detectDragGestures(
        onDrag = { change, offset ->
            change.consume()
            onMove(offset)
        },
    )
