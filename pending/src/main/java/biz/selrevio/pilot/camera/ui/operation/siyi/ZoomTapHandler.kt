package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.x1
import b0.c_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import v0.k_2

class ZoomTapHandler(
    private val controlViewModel: CameraViewModel,
    private val size: x1<k_2>,
) : (c_2) -> Unit {
    /**
     * Width and height go as separate ints, not a Size. For example, packed 1920/1080 sends 1920
     * and 1080.
     */
    override fun invoke(it: c_2) {
        // packed size: width in the high 32 bits, height in the low 32 bits
        controlViewModel.autoFocus(
            c_2.d(it.a).toInt(),
            c_2.e(it.a).toInt(),
            (size.value.a shr 32).toInt(),
            (size.value.a and 0xffffffffL).toInt()
        )
    }
}
