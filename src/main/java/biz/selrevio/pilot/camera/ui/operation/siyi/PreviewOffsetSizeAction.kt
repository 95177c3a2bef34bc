/*
 * Turns a tap offset into an autoFocus call. x and y are truncated to ints, so 99.8 becomes 99,
 * and sent with the preview width and height read from size at call time.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class PreviewOffsetSizeAction(
    private val controlViewModel : CameraViewModel,
    private val size : MutableState<IntSize>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        controlViewModel.autoFocus(offset.x.toInt(), offset.y.toInt(), size.value.width, size.value.height)
    }
}
