/*
 * Sends applyResolution zeros for both Int arguments with CameraRenderState.DISABLE. Unlike
 * ControlClearAction, it passes the frame size currently held in size instead of Size(0, 0).
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.x1
import app.camera.CameraRenderState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlResetAction4(
    private val controlViewModel: CameraViewModel,
    private val size: x1<*>
): () -> Unit {
    override fun invoke() {
        controlViewModel.applyResolution(
            0, 0, Size(
                ((size.value as v0.k_2).a shr 32).toInt(),
                ((size.value as v0.k_2).a and 0xFFFFFFFFL).toInt()
            ), CameraRenderState.DISABLE
        )
    }
}
