/*
 * Tap callback that pairs the tap position with the view size held in state and passes both to the
 * companion applyOnceSize.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

// Tap with the captured view size
class SizedTapHandler(
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<IntSize>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // The size is read on every tap, so the latest stored layout size is used.
        val value = size.value
        val width = value.width
        
        val height = value.height
        
        val sz = Size(
            width,
            height
        )
        // Offsets truncate toward zero, so a tap at (540.6, 300.2) sends x=540 and y=300.
        CameraViewModel.applyOnceSize(
            cameraViewModel = controlViewModel,
            x = offset.x.toInt(),
            y = offset.y.toInt(),
            previewSize = sz
        )
    }
}
