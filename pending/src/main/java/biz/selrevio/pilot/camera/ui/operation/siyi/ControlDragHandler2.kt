/*
 * Drag callback that passes both Float arguments to the view model's turnGimbal unchanged and in
 * the same order.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlDragHandler2(
    private val controlViewModel: CameraViewModel
) : Function2<Float, Float, Unit> {

    override fun invoke(p1: Float, p2: Float) {
        controlViewModel.turnGimbal(p1, p2)
    }
}
