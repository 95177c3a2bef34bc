/*
 * Tap callback that acts only while the current AI data reports supportAI. In that case it sends
 * the tapped position and the current size to the view model's applyFrameSize. Otherwise a tap
 * does nothing.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.State
import b0.c_2
import biz.selrevio.pilot.business.camera.viewmodels.AIData
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import v0.k_2

class AiDataTapHandler2(
    private val aiDataState: State<AIData>,
    private val controlViewModel: CameraViewModel,
    private val size: State<k_2>
) : Function1<c_2, Unit> {

    override fun invoke(p1: c_2) {
        // width and height are packed into the high and low 32 bits
        if (aiDataState.value.supportAI) {
            // The Size is rebuilt from size.value.a on every tap, so it always uses the latest
            // state. For example, a value of 0x0000078000000438 gives Size(1920, 1080).
            controlViewModel.applyFrameSize(
                c_2.d(p1.a).toInt(),
                c_2.e(p1.a).toInt(),
                Size(
                    (size.value.a shr 32).toInt(),
                    (size.value.a and 0xffffffffL).toInt()
                )
            )
        }
    }
}
