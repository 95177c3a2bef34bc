/*
 * Routes a tap by AI-recording state: while it is ON the tap goes to applyFrameSize, otherwise to
 * autoFocus, both with the view size stored in state.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

// Tap handler that decides between regular autoFocus and recording-specific applyFrameSize
// based on whether AI-recording is currently ON
class AiRecordingTapHandler(
    private val aiRecState: State<AiRecState>,
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<IntSize>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Any value other than ON takes the autoFocus branch.
        if (aiRecState.value == AiRecState.ON) {
            val value = size.value
            val width = value.width
            
            val height = value.height
            
            // Here the size travels as one android.util.Size: a tap at (200.9, 150.1) on a
            // 1280x720 view gives x=200, y=150 and Size(1280, 720).
            controlViewModel.applyFrameSize(
                x = offset.x.toInt(),
                y = offset.y.toInt(),
                size = Size(width, height)
            )
        } else {
            val value = size.value
            val width = value.width
            
            val height = value.height
            
            // The coordinates are truncated the same way, but width and height go as separate
            // ints.
            controlViewModel.autoFocus(offset.x.toInt(), offset.y.toInt(), width, height)
        }
    }
}
