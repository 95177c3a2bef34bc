package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

// Forwards a tap position together with the current view size to the view model
class SizeAwareTapHandler(
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<IntSize>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Size is read per tap; coordinates truncate toward zero, so an x of 12.9 is sent as 12.
        val value = size.value
        val width = value.width
        
        val height = value.height
        
        controlViewModel.autoFocus(offset.x.toInt(), offset.y.toInt(), width, height)
    }
}
