/*
 * Forwards each pair of floats it receives straight to turnGimbal, keeping argument order: first,
 * then second.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ForwardFloatPairAction2(
    private val controlViewModel : CameraViewModel
) : (Float, Float) -> Unit {
    override fun invoke(first: Float, second: Float) {
        controlViewModel.turnGimbal(first, second)
    }
}
