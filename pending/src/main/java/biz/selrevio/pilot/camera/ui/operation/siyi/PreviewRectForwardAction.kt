/*
 * Forwards a selected preview rectangle to onRectSelected as four integer edges plus the size
 * currently held in state, with no minimum-size check.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class PreviewRectForwardAction(
    private val controlViewModel : CameraViewModel,
    private val size : MutableState<IntSize>
) : (androidx.compose.ui.geometry.Rect) -> Unit {
    override fun invoke(rect: androidx.compose.ui.geometry.Rect) {
        // Each float edge is truncated by toInt; 40.9 becomes 40.
        controlViewModel.onRectSelected(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt(), Size(size.value.width, size.value.height))
    }
}
