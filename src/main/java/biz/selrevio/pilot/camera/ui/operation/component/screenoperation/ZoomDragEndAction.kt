/*
 * Finishes a zoom drag by reporting the rectangle spanned from the start point to the current
 * point, then clears both offsets.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import app.log.Log2

internal class ZoomDragEndAction(
    private val longPress: MutableState<Boolean>,
    private val offset: MutableState<Offset>,
    private val dragStarOffset: MutableState<Offset>,
    private val onRect: ((Rect) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        Log2.debug(
            "detectDragGestures, onDragEnd, longPress: $longPress, offset: $offset",
            "ZoomStreamOperation"
        )
        // The corners are not reordered, so a drag up and to the left yields left > right. When
        // onRect is null, nothing is reported.
        onRect?.invoke(
            Rect(
                dragStarOffset.value.x,
                dragStarOffset.value.y,
                offset.value.x,
                offset.value.y
            )
        )
        offset.value = Offset.Zero
        dragStarOffset.value = Offset.Zero
    }
}
