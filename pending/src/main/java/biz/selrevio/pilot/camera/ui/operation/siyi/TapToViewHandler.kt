package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.x1
import b0.c_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import v0.k_2

class TapToViewHandler(
    private val controlViewModel: CameraViewModel,
    private val size: x1<k_2>
) : (c_2) -> Unit {
    /**
     * Passes the tap x and y with the current packed size. Unlike AiRecTapHandler, this does not
     * check any state first.
     */
    override fun invoke(it: c_2) {
        // packed size: width in the high 32 bits, height in the low 32 bits
        controlViewModel.applyOnceSize(
            c_2.d(it.a).toInt(),
            c_2.e(it.a).toInt(), Size((size.value.a shr 32).toInt(), (size.value.a and 0xffffffffL).toInt())
        )
    }
}
