/*
 * Calls stopControl on the view model every time it runs, with no checks and no state of its own.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlStopAction(
    private val controlViewModel: CameraViewModel
): () -> Unit {
    override fun invoke() {
        controlViewModel.stopControl()
    }
}
