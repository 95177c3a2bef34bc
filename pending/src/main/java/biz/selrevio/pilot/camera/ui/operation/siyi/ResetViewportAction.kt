/*
 * Sends an empty Rect, the current view size and CameraRenderState.DISABLE to applyCropRect each
 * time the no-argument callback runs.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.graphics.Rect
import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.camera.CameraRenderState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

/**
 * Clears the crop rectangle for the current view size.
 */
class ResetViewportAction(
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<IntSize>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The size is read from the shared state at call time rather than at construction, so a
        // layout change made in between is reflected here.
        controlViewModel.applyCropRect(
            Rect(),
            Size(size.value.width, size.value.height),
            CameraRenderState.DISABLE
        )
    }
}
