package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import app.camera.CameraRenderState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

// Applies a disabled render state at 0,0 with an empty size
class ResetFocusAction(
    private val controlViewModel: CameraViewModel
) : () -> Unit {
    /**
     * Frame and preview sizes are all zero and go with DISABLE. The layout size is never read
     * here.
     */
    override fun invoke() = controlViewModel.applyResolution(
        frameWidth = 0, frameHeight = 0,
        previewSize = Size(0, 0),
        renderState = CameraRenderState.DISABLE
    )
}
