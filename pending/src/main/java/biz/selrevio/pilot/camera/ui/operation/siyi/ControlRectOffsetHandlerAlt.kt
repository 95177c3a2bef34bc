/*
 * Callback with no condition that forwards each received position to autoFocus. It adds the width
 * and height taken from the high and low 32 bits of size.value.a as it stands when the call
 * happens.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.State
import b0.c_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import v0.k_2

class ControlRectOffsetHandlerAlt(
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
