/*
 * Passes a rectangle's four fields, converted with toInt in a, b, c, d order, and the current
 * frame size to applyRegion on every call.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.x1
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ViewportRectSender(
    private val controlViewModel: CameraViewModel,
    private val size: x1<*>
) : (b0.d_2) -> Unit {
    override fun invoke(it: b0.d_2) {
        // No width or height threshold is applied here, so even an empty rectangle is sent.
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
