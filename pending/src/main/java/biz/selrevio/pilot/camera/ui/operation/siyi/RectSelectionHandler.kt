/*
 * Converts a Compose float rectangle into an android.graphics.Rect and hands it, with the stored
 * preview size, to the companion applyCropRectOnce.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.graphics.Rect
import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect as Rect2
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

// Forwards a selected rectangular region to the view model using current preview size
class RectSelectionHandler(
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<IntSize>
) : (Rect2) -> Unit {
    /**
     * Each edge is truncated toward zero, not rounded or rescaled, so (10.7, 20.2, 300.9, 400.5)
     * becomes Rect(10, 20, 300, 400).
     */
    override fun invoke(rect: Rect2) = CameraViewModel.applyCropRectOnce(
        cameraViewModel = controlViewModel,
        normalizedRect = Rect(
            rect.left.toInt(),
            rect.top.toInt(),
            rect.right.toInt(),
            rect.bottom.toInt()),
        previewSize = size.value.let {
            // The size is read from state at call time.
            Size(
                it.width,
                it.height
            )
        }
    )
}
