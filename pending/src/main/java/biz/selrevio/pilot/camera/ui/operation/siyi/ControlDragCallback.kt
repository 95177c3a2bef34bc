/*
 * Passes each pair of float values straight to turnGimbal in the same order, without any scaling
 * or clamping.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlDragCallback(
    private val controlViewModel: CameraViewModel,
) : (Float, Float) -> Unit {
    override fun invoke(fx: Float, fy: Float) {
        controlViewModel.turnGimbal(fx, fy)
    }
}
