/*
 * Toggle handler that zooms in while checked and sends a zoom stop when unchecked, so releasing
 * the control halts the zoom.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import app.camera.ZoomType
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

class ControlInStateToggle(
    private val controlViewModel: CameraControlViewModel
) : Function1<Boolean, Unit> {

    override fun invoke(checked: Boolean) {
        if (checked) {
            controlViewModel.zoom(ZoomType.In)
        } else {
            controlViewModel.zoom(ZoomType.Stop)
        }
    }
}
