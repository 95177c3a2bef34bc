/*
 * Clears the crop area by sending applyCropRect an empty Rect(0, 0, 0, 0) with
 * CameraRenderState.DISABLE, along with the frame size currently held in size.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.graphics.Rect
import android.util.Size
import androidx.compose.runtime.x1
import app.camera.CameraRenderState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ClearRegionAction(
    private val controlViewModel: CameraViewModel,
    private val size: x1<*>
): () -> Unit {
    override fun invoke() {
        // The cast throws if the size holder's value is not a v0.k_2.
        controlViewModel.applyCropRect(
            Rect(0, 0, 0, 0),
            Size(
                ((size.value as v0.k_2).a shr 32).toInt(),
                ((size.value as v0.k_2).a and 0xFFFFFFFFL).toInt()
            ),
            CameraRenderState.DISABLE
        )
    }
}
