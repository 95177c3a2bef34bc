/*
 * Turns a tap into an applyFrameSize request only while the AIData held in aiDataState has
 * supportAI set. Both state holders are read on every tap, so the latest values are used.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.v4_2
import androidx.compose.runtime.x1
import biz.selrevio.pilot.business.camera.viewmodels.AIData
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class AiDataTapHandler(
    private val aiDataState: v4_2<*>,
    private val controlViewModel: CameraViewModel,
    private val size: x1<*>
): (b0.c_2) -> Unit {
    override fun invoke(offset: b0.c_2) {
        val packed = offset.a
        // The cast throws if the held value is null or not an AIData, so the tap is never ignored
        // silently.
        if ((aiDataState.value as AIData).supportAI) {
            controlViewModel.applyFrameSize(
                b0.c_2.d(packed).toInt(),
                b0.c_2.e(packed).toInt(),
                Size(
                    ((size.value as v0.k_2).a shr 32).toInt(),
                    ((size.value as v0.k_2).a and 0xFFFFFFFFL).toInt()
                )
            )
        }
    }
}
