/*
 * Forwards a tap to the view model's applyFrameSize, but only while aiRecState holds
 * AiRecState.ON. Two values are taken from the tap, and the stored size is split into a width and
 * a height.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.v4_2
import androidx.compose.runtime.x1
import b0.c_2
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import v0.k_2

class AiRecTapHandler(
    private val aiRecState: v4_2<AiRecState>,
    private val controlViewModel: CameraViewModel,
    private val size: x1<k_2>,
) : (c_2) -> Unit {
    override fun invoke(it: c_2) {
        // The state is read at tap time, and a tap in any other state is dropped. For example, a
        // packed size of 0x0000078000000438 gives Size(1920, 1080).
        if (aiRecState.value == AiRecState.ON) {
            // packed size: width in the high 32 bits, height in the low 32 bits
            controlViewModel.applyFrameSize(
                c_2.d(it.a).toInt(),
                c_2.e(it.a).toInt(), Size((size.value.a shr 32).toInt(), (size.value.a and 0xffffffffL).toInt())
            )
        }
    }
}
