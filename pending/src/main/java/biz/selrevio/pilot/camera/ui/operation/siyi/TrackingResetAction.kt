/*
 * Resets tracking on each call by sending the view model point (0, 0), a zero Size and
 * CameraRenderState.DISABLE.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CameraRenderState

class TrackingResetAction(
    private val controlViewModel: CameraViewModel,
) : () -> Unit {
    override fun invoke() {
        controlViewModel.updateTracking(0, 0, Size(0, 0), CameraRenderState.DISABLE)
    }
}
