/*
 * Forwards each offset to CameraViewModel.selectPoint as four plain ints: the two values read
 * through b0.c_2.d and b0.c_2.e, then the width and height unpacked from the size state.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class PointSelectCallback(
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<v0.k_2>,
) : (b0.c_2) -> Unit {
    override fun invoke(offset: b0.c_2) {
        controlViewModel.selectPoint(
            b0.c_2.d(offset.a).toInt(),
            b0.c_2.e(offset.a).toInt(),
            (size.value.a shr 32).toInt(),
            (size.value.a and 0xffffffffL).toInt()
        )
    }
}
