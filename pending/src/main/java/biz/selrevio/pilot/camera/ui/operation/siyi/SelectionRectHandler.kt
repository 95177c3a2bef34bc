/*
 * Builds a callback that sends a dragged selection Rect to applySelectionRect, with each edge
 * truncated to an Int and paired with the current view size.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

fun selectionRectHandler(
    controlViewModel: CameraViewModel,
    size: MutableState<IntSize>
): (Rect) -> Unit = { rect: Rect ->
    controlViewModel.applySelectionRect(
        rect.left.toInt(), rect.top.toInt(),
        rect.right.toInt(), rect.bottom.toInt(),
        Size(size.value.width, size.value.height)
    )
}
