/*
 * Turns a Compose Rect into a tracking request: its four edges are converted to Ints and sent to
 * trackRect together with the size held in the shared MutableState.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class RectSizeCallback(
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<IntSize>) : (Rect) -> Unit {
    override fun invoke(value: Rect) {
        // The size is read on each call, so the latest stored value is used; toInt truncates
        // toward zero, e.g. 12.9 becomes 12.
        controlViewModel.trackRect(value.left.toInt(), value.top.toInt(),
            value.right.toInt(), value.bottom.toInt(),
            Size(size.value.width, size.value.height)
        )
    }
}
