/*
 * No-argument callback that calls CameraViewModel.resetControl each time it runs and keeps no
 * state.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlResetAction2(
    private val controlViewModel: CameraViewModel,
) : () -> Unit {

    override fun invoke() {
        controlViewModel.resetControl()
    }
}
