/*
 * No-argument callback that calls CameraViewModel.performAction once per run and keeps no state
 * between calls.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlSimpleAction(
    private val controlViewModel: CameraViewModel,
) : () -> Unit {

    override fun invoke() {
        controlViewModel.performAction()
    }
}
