package controls

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import app.camera.AlignMode
import biz.selrevio.pilot.business.camera.ui.operation.setting.CameraSettingProps
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import settings.CameraSettingPanel

/**
 * Written for the rebuild (missing from the first commit): the camera view's controls that the
 * hub's camera screens (CameraControlOverlays.kt k and l) place over the picture.
 */
object CameraControls {

    /** The right-hand column of setting shortcuts (the same panel as [CameraSettingPanel]). */
    @Composable
    fun SettingShortcuts(controlViewModel: CameraViewModel, props: CameraSettingProps) {
        CameraSettingPanel(controlViewModel, props)
    }

    /**
     * The touch layer over the picture, sized to the box ([width] x [height]): a tap goes to [onTap]
     * (its handler focuses there, or frames the target while recognition is on) and, while
     * [selectEnabled], a drag marks a rectangle that goes to [onSelectRect] when the finger lifts; a
     * double tap goes to [onDoubleTap] when given. Offsets are in pixels of the layer. [zoomRatio],
     * [flag] and [onAlign] are passed by the caller (the zoom ratio, false, and the gimbal's align
     * action); what the layer does with them is not shown by the first commit.
     */
    @Composable
    fun TouchOverlay(
        width: Dp,
        height: Dp,
        zoomRatio: Float,
        flag: Boolean,
        selectEnabled: Boolean,
        onTap: (Offset) -> Unit,
        onSelectRect: (Rect) -> Unit,
        onDoubleTap: (() -> Unit)?,
        onAlign: (AlignMode) -> Unit,
    ) {
        val dragStart = remember { floatArrayOf(0f, 0f, 0f, 0f) }
        Box(
            Modifier
                .size(width, height)
                .pointerInput(onTap, onDoubleTap) {
                    detectTapGestures(
                        onTap = { onTap(it) },
                        onDoubleTap = if (onDoubleTap != null) ({ _ -> onDoubleTap() }) else null,
                    )
                }
                .pointerInput(selectEnabled, onSelectRect) {
                    if (selectEnabled) {
                        detectDragGestures(
                            onDragStart = { start ->
                                dragStart[0] = start.x; dragStart[1] = start.y
                                dragStart[2] = start.x; dragStart[3] = start.y
                            },
                            onDragEnd = {
                                onSelectRect(
                                    Rect(
                                        minOf(dragStart[0], dragStart[2]), minOf(dragStart[1], dragStart[3]),
                                        maxOf(dragStart[0], dragStart[2]), maxOf(dragStart[1], dragStart[3]),
                                    )
                                )
                            },
                        ) { change, _ ->
                            dragStart[2] = change.position.x; dragStart[3] = change.position.y
                        }
                    }
                }
        )
    }
}
