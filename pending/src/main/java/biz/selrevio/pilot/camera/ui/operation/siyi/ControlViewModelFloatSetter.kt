/*
 * Passes each Float it receives to the camera view model's setZoomLevel, with no range check or
 * scaling.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlViewModelFloatSetter(private val controlViewModel: CameraViewModel) : (Float) -> Unit {
    override fun invoke(value: Float) {
        controlViewModel.setZoomLevel(value)
    }
}
