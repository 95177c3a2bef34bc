/*
 * Sets up drag detection on a pointer scope and passes each drag delta to an
 * IlluminatorDragHandler, which moves the illuminator offset within the screen bounds. The six
 * state holders are shared with the caller. The handler reads the component width and height and
 * writes the X and Y offsets, so whatever reads those offsets moves with each drag step.
 */
package biz.selrevio.pilot.app.compose.fpv

import android.content.res.Configuration
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density

suspend fun IlluminatorDragGesture(
    pointerScope: PointerInputScope,
    density: Density,
    configuration: Configuration,
    componentWidthPxDelegate: MutableFloatState,
    componentHeightPxDelegate: MutableFloatState,
    illuminatorOffsetXDelegate: MutableFloatState,
    illuminatorOffsetYDelegate: MutableFloatState
) {
    // Only onDrag is supplied. After the drag ends or is cancelled, the offset stays where the
    // last delta left it.
    pointerScope.detectDragGestures(
        onDrag = IlluminatorDragHandler(
            density,
            configuration,
            componentWidthPxDelegate,
            componentHeightPxDelegate,
            illuminatorOffsetXDelegate,
            illuminatorOffsetYDelegate
        )
    )
}
