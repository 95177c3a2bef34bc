package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.x1
import b0.c_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda
import v0.k_2

class ViewportTapHandler(
    private val controlViewModel: CameraViewModel,
    private val size: x1<*>
) : Lambda<Unit>(1), (c_2) -> Unit {
    /**
     * For example, a packed size of 0x0000078000000438 gives width 1920 and height 1080. toInt
     * truncates fractional tap coordinates.
     */
    override fun invoke(offset: c_2) {
        // the packed size holds the width in the high and the height in the low 32 bits
        controlViewModel.focusAt(
            x = c_2.d(offset.a).toInt(),
            y = c_2.e(offset.a).toInt(),
            width = ((size.value as k_2).a shr 32).toInt(),
            height = ((size.value as k_2).a and 0xffffffffL).toInt()
        )
    }
}
