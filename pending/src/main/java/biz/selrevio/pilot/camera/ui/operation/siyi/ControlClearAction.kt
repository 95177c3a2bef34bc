/*
 * Sends applyResolution zeros for both Int arguments, a Size(0, 0) frame and
 * CameraRenderState.DISABLE, without reading any state.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import app.camera.CameraRenderState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlClearAction(
    private val controlViewModel: CameraViewModel
): () -> Unit {
    override fun invoke() {
        controlViewModel.applyResolution(0, 0, Size(0, 0), CameraRenderState.DISABLE)
    }
}
