/*
 * Callback that sends a position and the current size to applyOnceSize. Unlike the frame-size
 * handlers, it has no state condition and runs on every call. The size is read from the State at
 * call time, not at construction.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.State
import b0.c_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import v0.k_2

class ControlPreviewSizeHandler(
    private val controlViewModel: CameraViewModel,
    private val size: State<k_2>
) : Function1<c_2, Unit> {

    override fun invoke(p1: c_2) {
        // width and height are packed into the high and low 32 bits
        controlViewModel.applyOnceSize(
            c_2.d(p1.a).toInt(),
            c_2.e(p1.a).toInt(),
            Size(
                (size.value.a shr 32).toInt(),
                (size.value.a and 0xffffffffL).toInt()
            )
        )
    }
}
