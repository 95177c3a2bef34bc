/*
 * Forwards its two Float arguments unchanged and in order to turnGimbal on the view model.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class PointerDragHandlerAlt(
    private val controlViewModel: CameraViewModel
): (Float, Float) -> Unit {
    override fun invoke(it: Float, other: Float) {
        controlViewModel.turnGimbal(it, other)
    }
}
