/*
 * Sends each offset to one of two view-model calls, picked by the thermalAI flag. Both calls get
 * the same two offset-derived ints and the same Size, unpacked from the high and low 32 bits of
 * the size state.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class PointThermalCallback(
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<v0.k_2>,
    private val thermalAI: MutableState<Boolean>,
) : (b0.c_2) -> Unit {
    override fun invoke(offset: b0.c_2) {
        // The flag is read on every invoke, so a change to thermalAI takes effect from the next
        // offset on.
        if (thermalAI.value) {
            controlViewModel.applyFrameSize(
                b0.c_2.d(offset.a).toInt(),
                b0.c_2.e(offset.a).toInt(),
                Size(
                    (size.value.a shr 32).toInt(),
                    (0xffffffffL and size.value.a).toInt()
                )
            )
        } else {
            // With thermalAI false, the same arguments go to applyOnceSize instead of
            // applyFrameSize.
            controlViewModel.applyOnceSize(
                b0.c_2.d(offset.a).toInt(),
                b0.c_2.e(offset.a).toInt(),
                Size(
                    (size.value.a shr 32).toInt(),
                    (0xffffffffL and size.value.a).toInt()
                )
            )
        }
    }
}
