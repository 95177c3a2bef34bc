/*
 * Tap callback that chooses between two view-model calls by AI recognition state. ON sends the tap
 * to applyFrameSize with a Size, while any other state sends it to autoFocus with width and height
 * as plain Ints. The size is a Compose IntSize read at tap time, so no bit unpacking is needed.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class AiRecTapHandler3(
    private val aiRecState: State<AiRecState>,
    private val controlViewModel: CameraViewModel,
    private val size: State<IntSize>
) : Function1<Offset, Unit> {

    override fun invoke(p1: Offset) {
        if (aiRecState.value == AiRecState.ON) {
            // toInt() cuts Offset's Float coordinates toward zero, so a tap at (12.9, 40.2)
            // arrives as (12, 40).
            controlViewModel.applyFrameSize(
                p1.x.toInt(),
                p1.y.toInt(),
                Size(
                    size.value.width,
                    size.value.height
                )
            )
        } else {
            controlViewModel.autoFocus(
                p1.x.toInt(),
                p1.y.toInt(),
                size.value.width,
                size.value.height
            )
        }
    }
}
