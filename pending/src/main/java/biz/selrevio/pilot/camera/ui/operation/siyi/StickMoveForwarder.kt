/*
 * Forwards each pair of float values to turnGimbal on the camera view model, keeping their order,
 * as a (Float, Float) -> Unit callback.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class StickMoveForwarder(private val controlViewModel: CameraViewModel) : (Float, Float) -> Unit {
    override fun invoke(p1: Float, p2: Float) {
        controlViewModel.turnGimbal(p1, p2)
    }
}
