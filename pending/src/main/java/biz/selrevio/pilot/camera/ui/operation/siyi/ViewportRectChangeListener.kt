/*
 * Applies a selected rectangle once through applyCropRectOnce. This happens only after two values
 * taken from rect.e() through b0.f_2.d and b0.f_2.b both pass a size gate, each converted with
 * ComposeTextUtils.pxToDp against density.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.graphics.Rect
import android.util.Size
import androidx.compose.runtime.x1
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import flightsetting.ui.ComposeTextUtils

class ViewportRectChangeListener(
    private val density: v0.b_2,
    private val controlViewModel: CameraViewModel,
    private val size: x1<*>
): (b0.d_2) -> Unit {
    override fun invoke(rect: b0.d_2) {
        val width = ComposeTextUtils.pxToDp(b0.f_2.d(rect.e()).toInt(), density)
        // Only rects wider and taller than 10 are applied
        if (width.compareTo(10f) > 0 &&
            ComposeTextUtils.pxToDp(b0.f_2.b(rect.e()).toInt(), density).compareTo(10f) > 0
        ) {
            // The Rect takes a, b, c and d in that order, each converted with toInt, plus the
            // frame size read at this moment.
            controlViewModel.applyCropRectOnce(
                Rect(rect.a.toInt(), rect.b.toInt(), rect.c.toInt(), rect.d.toInt()),
                Size(
                    ((size.value as v0.k_2).a shr 32).toInt(),
                    ((size.value as v0.k_2).a and 0xFFFFFFFFL).toInt()
                )
            )
        }
    }
}
