/*
 * Adapts a two-float callback to the view model, passing both values unchanged and in order to
 * turnGimbal.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ForwardFloatPairAction(
    private val controlViewModel : CameraViewModel
) : (Float, Float) -> Unit {
    override fun invoke(first: Float, second: Float) {
        controlViewModel.turnGimbal(first, second)
    }
}
