/*
 * Adapts a Float callback to CameraViewModel.setZoomLevel, passing the value through with no
 * clamping here.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlFloatSetter(
    private val controlViewModel: CameraViewModel,
) : (Float) -> Unit {

    override fun invoke(it: Float) {
        controlViewModel.setZoomLevel(it)
    }
}
