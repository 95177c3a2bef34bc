/*
 * Clears the camera region by calling applyResolution with zero coordinates, a zero Size and the
 * DISABLE render state.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CameraRenderState

internal class ResetCameraRegionAction(private val controlViewModel: CameraViewModel) :
    Function0<Unit> {
    override fun invoke() {
        controlViewModel.applyResolution(
            0,
            0,
            Size(0, 0),
            CameraRenderState.DISABLE
        )
    }
}
