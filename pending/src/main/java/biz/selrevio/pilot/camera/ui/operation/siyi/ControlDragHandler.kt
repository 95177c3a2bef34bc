/*
 * Sends x and y to turnGimbal exactly as received, in the same order, and adds no other work.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlDragHandler(
    private val controlViewModel: CameraViewModel,
) : (Float, Float) -> Unit {
    override fun invoke(x: Float, y: Float) {
        controlViewModel.turnGimbal(x, y)
    }
}
