/*
 * Turns a Compose float rectangle into an android.graphics.Rect and passes it, with the current
 * view size, to the view model's applyCropRectOnce.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.graphics.Rect
import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import androidx.compose.ui.geometry.Rect as Rect2

class RectSelectionHandler3(
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<IntSize>,
) : (Rect2) -> Unit {

    /**
     * 把框选区域和当前画面尺寸交给 applyCropRectOnce
     */
    override fun invoke(it: Rect2) {
        // Edges are truncated toward zero, so 10.7 becomes 10. Unlike ThermalAiRectHandler there
        // is no minimum size, so even a zero-width box is sent.
        CameraViewModel.applyCropRectOnce(
            controlViewModel,
            Rect(
                it.left.toInt(),
                it.top.toInt(),
                it.right.toInt(),
                it.bottom.toInt(),
            ),
            Size(
                size.value.width,
                size.value.height,
            ),
        )
    }
}
