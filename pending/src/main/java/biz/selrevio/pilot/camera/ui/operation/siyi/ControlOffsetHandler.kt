/*
 * Tap callback that sends the tapped position to the view model's autoFocus, along with the width
 * and height unpacked from the current size. There is no state check, so every tap triggers
 * autoFocus.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.State
import b0.c_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import v0.k_2

class ControlOffsetHandler(
    private val controlViewModel: CameraViewModel,
    private val size: State<k_2>
) : Function1<c_2, Unit> {

    override fun invoke(p1: c_2) {
        // width and height are packed into the high and low 32 bits
        controlViewModel.autoFocus(
            c_2.d(p1.a).toInt(),
            c_2.e(p1.a).toInt(),
            (size.value.a shr 32).toInt(),
            (size.value.a and 0xffffffffL).toInt()
        )
    }
}
