/*
 * Calls applyResolution with both integer arguments at 0, an empty 0×0 Size and
 * CameraRenderState.DISABLE. It takes no input and reads no stored size, so every call sends the
 * same values.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CameraRenderState

class ControlResetAction3(
    private val controlViewModel: CameraViewModel,
) : () -> Unit {
    override fun invoke() {
        controlViewModel.applyResolution(
            0,
            0,
            Size(0, 0),
            CameraRenderState.DISABLE
        )
    }
}
