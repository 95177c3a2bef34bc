/*
 * Sends a tap to applyFrameSize while aiRecState equals AiRecState.ON and to autoFocus otherwise,
 * with the same tap values and frame dimensions in both cases.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.v4_2
import androidx.compose.runtime.x1
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class AiRecTapHandler2(
    private val aiRecState: v4_2<*>,
    private val controlViewModel: CameraViewModel,
    private val size: x1<*>
) : (b0.c_2) -> Unit {
    override fun invoke(offset: b0.c_2) {
        val packed = offset.a
        if (aiRecState.value == AiRecState.ON) {
            // The high 32 bits of the size field become the width and the low 32 bits the height.
            // For example, 0x0000078000000438 gives Size(1920, 1080).
            controlViewModel.applyFrameSize(
                b0.c_2.d(packed).toInt(),
                b0.c_2.e(packed).toInt(),
                Size(
                    ((size.value as v0.k_2).a shr 32).toInt(),
                    ((size.value as v0.k_2).a and 0xFFFFFFFFL).toInt()
                )
            )
        } else {
            controlViewModel.autoFocus(
                b0.c_2.d(packed).toInt(),
                b0.c_2.e(packed).toInt(),
                ((size.value as v0.k_2).a shr 32).toInt(),
                ((size.value as v0.k_2).a and 0xFFFFFFFFL).toInt()
            )
        }
    }
}
