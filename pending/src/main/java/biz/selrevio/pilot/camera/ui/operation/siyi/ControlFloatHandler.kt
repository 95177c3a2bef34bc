/*
 * Hands each float it receives directly to setZoomLevel, with no range check or conversion at this
 * point.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlFloatHandler(
    private val controlViewModel: CameraViewModel,
) : (Float) -> Unit {
    override fun invoke(it: Float) {
        controlViewModel.setZoomLevel(it)
    }
}
