/*
 * Sends each offset to CameraViewModel.applyOnceSize as two ints, read through b0.c_2.d and
 * b0.c_2.e, together with a Size built from the shared size state at call time.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class PointAutoFocusCallback(
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<v0.k_2>,
) : (b0.c_2) -> Unit {
    override fun invoke(offset: b0.c_2) {
        // The packed Long is split by shifting it right 32 bits for the Size width and masking it
        // with 0xffffffffL for the height, so a value with 640 in the high half and 480 in the low
        // half gives Size(640, 480).
        controlViewModel.applyOnceSize(
            b0.c_2.d(offset.a).toInt(),
            b0.c_2.e(offset.a).toInt(),
            Size(
                (size.value.a shr 32).toInt(),
                (size.value.a and 0xffffffffL).toInt()
            )
        )
    }
}
