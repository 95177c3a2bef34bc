/*
 * Wraps CameraViewModel.startControl as a no-argument function and calls it once on each invoke.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlStartLambda(
    private val controlViewModel: CameraViewModel,
) : () -> Unit {
    override fun invoke() {
        controlViewModel.startControl()
    }
}
