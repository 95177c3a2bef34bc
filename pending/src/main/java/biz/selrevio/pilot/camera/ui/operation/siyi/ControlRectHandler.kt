/*
 * Callback that turns p1's four fields into an android.graphics.Rect. It then hands that Rect,
 * together with the current size as a Size, to applyCropRectOnce. The size is read from the State
 * each time the callback runs.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.graphics.Rect
import android.util.Size
import androidx.compose.runtime.State
import b0.d_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import v0.k_2

class ControlRectHandler(
    private val controlViewModel: CameraViewModel,
    private val size: State<k_2>
) : Function1<d_2, Unit> {

    /**
     * p1's fields a, b, c and d become the Rect's left, top, right and bottom in that order, each
     * cut to Int by toInt(). For example, a size value of 0x0000078000000438 gives Size(1920,
     * 1080).
     */
    override fun invoke(p1: d_2) {
        // width and height are packed into the high and low 32 bits
        controlViewModel.applyCropRectOnce(
            Rect(
                p1.a.toInt(),
                p1.b.toInt(),
                p1.c.toInt(),
                p1.d.toInt()
            ),
            Size(
                (size.value.a shr 32).toInt(),
                (size.value.a and 0xffffffffL).toInt()
            )
        )
    }
}
