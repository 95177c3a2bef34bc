/*
 * Sends each rectangle's a, b, c and d as Ints to applyRegion, together with the frame size held
 * at call time, and filters nothing.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.x1
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ViewportRectDispatcherAlt(
    private val controlViewModel: CameraViewModel,
    private val size: x1<*>
): (b0.d_2) -> Unit {
    override fun invoke(it: b0.d_2) {
        // The cast throws if the size holder's value is not a v0.k_2.
        controlViewModel.applyRegion(
            it.a.toInt(),
            it.b.toInt(),
            it.c.toInt(),
            it.d.toInt(),
            Size(
                ((size.value as v0.k_2).a shr 32).toInt(),
                ((size.value as v0.k_2).a and 0xFFFFFFFFL).toInt()
            )
        )
    }
}
