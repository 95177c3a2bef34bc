/*
 * Passes each AlignMode it receives directly to moveGimbal on the held view model, with no
 * filtering.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import app.camera.AlignMode
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ForwardEventAction(
    private val controlViewModel : CameraViewModel
) : (AlignMode) -> Unit {
    override fun invoke(alignMode: AlignMode) {
        controlViewModel.moveGimbal(alignMode)
    }
}
