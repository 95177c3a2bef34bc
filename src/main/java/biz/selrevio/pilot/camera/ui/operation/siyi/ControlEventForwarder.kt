/*
 * Callback adapter: every AlignMode it receives goes straight to moveGimbal, with no filtering or
 * mapping.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import app.camera.AlignMode
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlEventForwarder(
    private val controlViewModel: CameraViewModel
) : (AlignMode) -> Unit {
    override fun invoke(direction: AlignMode) = controlViewModel.moveGimbal(direction)
}
