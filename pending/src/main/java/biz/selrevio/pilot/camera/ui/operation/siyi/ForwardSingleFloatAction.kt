/*
 * Forwards each float it receives to setZoomLevel unchanged, with no clamping or range check here.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ForwardSingleFloatAction(
    private val controlViewModel : CameraViewModel
) : (Float) -> Unit {
    override fun invoke(level: Float) {
        controlViewModel.setZoomLevel(level)
    }
}
