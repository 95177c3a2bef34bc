/*
 * Passes both Float drag values straight to turnGimbal in the order received, with no scaling.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class PointerDragHandler(
    private val controlViewModel: CameraViewModel
): (Float, Float) -> Unit {
    override fun invoke(one: Float, two: Float) {
        controlViewModel.turnGimbal(one, two)
    }
}
