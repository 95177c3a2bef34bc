/*
 * Hands the yaw and pitch Floats unchanged to turnGimbal, with nothing clamped or scaled here.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class PointerDragHandlerAltTwo(
    private val controlViewModel: CameraViewModel
): (Float, Float) -> Unit {
    override fun invoke(yaw: Float, pitch: Float) {
        controlViewModel.turnGimbal(yaw, pitch)
    }
}
