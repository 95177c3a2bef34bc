package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.State
import b0.d_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import v0.k_2

/**
 * Sends the selected rectangle and the current view size to selectRect, as
 * ControlSelectRectHandler does.
 */
class ControlSelectRectHandlerAlt(
    private val controlViewModel: CameraViewModel,
    private val size: State<k_2>
) : Function1<d_2, Unit> {

    /**
     * Each field of p1 is converted with toInt() and passed in the order a, b, c, d.
     */
    override fun invoke(p1: d_2) {
        // width and height are packed into the high and low 32 bits
        controlViewModel.selectRect(
            p1.a.toInt(),
            p1.b.toInt(),
            p1.c.toInt(),
            p1.d.toInt(),
            Size(
                (size.value.a shr 32).toInt(),
                (size.value.a and 0xffffffffL).toInt()
            )
        )
    }
}
