/*
 * Turns a selected rectangle into a crop request when it is large enough, choosing between two
 * view-model calls by the thermalAI flag. Width and height are taken from rect.e() through
 * b0.f_2.d and b0.f_2.b, then passed to ComposeTextUtils.pxToDp with the held density.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.graphics.Rect
import android.util.Size
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import flightsetting.ui.ComposeTextUtils
import app.log.Log2

class RectSelectCallback(
    private val density: v0.b_2,
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<v0.k_2>,
    private val thermalAI: MutableState<Boolean>,
) : (b0.d_2) -> Unit {
    override fun invoke(rect: b0.d_2) {
        val width = ComposeTextUtils.pxToDp(b0.f_2.d(rect.e()).toInt(), density)
        val height = ComposeTextUtils.pxToDp(b0.f_2.b(rect.e()).toInt(), density)
        // Both values must be strictly above 10, so a 10 by 40 selection is only logged, while a
        // 12 by 40 one is applied.
        if (width.compareTo(10f) > 0 && height.compareTo(10f) > 0) {
            // With thermalAI true, the four rect fields go to applyCropRect as separate ints;
            // otherwise they fill an android.graphics.Rect as left, top, right and bottom for
            // applyCropRectOnce.
            if (thermalAI.value) {
                controlViewModel.applyCropRect(
                    rect.a.toInt(),
                    rect.b.toInt(),
                    rect.c.toInt(),
                    rect.d.toInt(),
                    Size(
                        (size.value.a shr 32).toInt(),
                        (size.value.a and 0xffffffffL).toInt()
                    )
                )
            } else {
                controlViewModel.applyCropRectOnce(
                    Rect(rect.a.toInt(), rect.b.toInt(), rect.c.toInt(), rect.d.toInt()),
                    Size(
                        (size.value.a shr 32).toInt(),
                        (0xffffffffL and size.value.a).toInt()
                    )
                )
            }
        } else {
            Log2.debug("rect too small", "CameraZT30Operation")
        }
    }

}
