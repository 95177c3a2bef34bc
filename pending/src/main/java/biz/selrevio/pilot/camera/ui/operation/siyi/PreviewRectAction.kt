/*
 * Receives a rectangle selected on the preview and drops it if either side is 10 or less after
 * density conversion. Otherwise it passes the rectangle as an integer android Rect, with the
 * current preview size, to applyCropRectOnce.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.graphics.Rect
import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import flightsetting.ui.ComposeTextUtils

class PreviewRectAction(
    private val density : Density,
    private val controlViewModel : CameraViewModel,
    private val size : MutableState<IntSize>
) : (androidx.compose.ui.geometry.Rect) -> Unit {
    override fun invoke(rect: androidx.compose.ui.geometry.Rect) {
        // Only rectangles wider and taller than 10 after density conversion are applied.
        if (ComposeTextUtils.pxToDp(rect.size.width.toInt(), density).compareTo(10f) > 0 && ComposeTextUtils.pxToDp(rect.size.height.toInt(), density).compareTo(10f) > 0) {
            // toInt truncates toward zero, so a left edge of 12.7 becomes 12. The size is read
            // from state at call time, so it reflects the latest stored preview size.
            CameraViewModel.applyCropRectOnce(controlViewModel, Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt()), Size(size.value.width, size.value.height))
        }
    }
}
