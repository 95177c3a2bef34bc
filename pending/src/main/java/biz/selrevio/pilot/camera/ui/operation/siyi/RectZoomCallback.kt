/*
 * Applies a selected rectangle through CameraViewModel.applyCropRectOnce with no thermalAI branch.
 * Rect fields a to d fill an android.graphics.Rect as left, top, right and bottom, and the Size is
 * unpacked from the shared size state.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.graphics.Rect
import android.util.Size
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import flightsetting.ui.ComposeTextUtils

class RectZoomCallback(
    private val density: v0.b_2,
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<v0.k_2>,
) : (b0.d_2) -> Unit {
    override fun invoke(rect: b0.d_2) {
        // The limit checks the pxToDp results for b0.f_2.d and b0.f_2.b of rect.e(), and it is
        // strict, so exactly 10 fails; a failing selection is dropped with no log.
        val minWidth = ComposeTextUtils.pxToDp(b0.f_2.d(rect.e()).toInt(), density)
        val minHeight = ComposeTextUtils.pxToDp(b0.f_2.b(rect.e()).toInt(), density)
        // only selections larger than 10 dp in both directions are applied
        if (minWidth.compareTo(10f) > 0 && minHeight.compareTo(10f) > 0) {
            controlViewModel.applyCropRectOnce(
                Rect(rect.a.toInt(), rect.b.toInt(), rect.c.toInt(), rect.d.toInt()),
                Size(
                    (size.value.a shr 32).toInt(),
                    (size.value.a and 0xffffffffL).toInt()
                )
            )
        }
    }
}
