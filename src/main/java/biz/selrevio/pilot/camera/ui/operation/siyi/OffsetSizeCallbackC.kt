/*
 * Turns an Offset into an autoFocus request: the point's coordinates are truncated to Ints and
 * sent with the width and height read from the shared size state on each call.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class OffsetSizeCallbackC(
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<IntSize>) : (Offset) -> Unit {
    override fun invoke(point: Offset) {
        // For example, Offset(100.7, 40.2) with a stored size of 1280x720 becomes autoFocus(100,
        // 40, 1280, 720).
        controlViewModel.autoFocus(
            point.x.toInt(),
            point.y.toInt(),
            size.value.width,
            size.value.height
        )
    }
}
