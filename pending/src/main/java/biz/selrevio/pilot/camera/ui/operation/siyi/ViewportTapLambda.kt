package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.x1
import b0.c_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda
import v0.k_2

class ViewportTapLambda(
    private val controlViewModel: CameraViewModel,
    private val size: x1<*>
) : Lambda<Unit>(1), (c_2) -> Unit {
    /**
     * For example, 0x0000050000000320 unpacks to width 1280 and height 800. The toInt calls
     * truncate coordinates, so 99.9 becomes 99.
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
