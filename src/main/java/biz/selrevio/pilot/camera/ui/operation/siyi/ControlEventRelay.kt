/*
 * Relays each AlignMode, unchanged and unfiltered, to the view model's moveGimbal as a
 * one-argument callback.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import app.camera.AlignMode
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlEventRelay(
    private val controlViewModel: CameraViewModel
) : (AlignMode) -> Unit {
    override fun invoke(direction: AlignMode) = controlViewModel.moveGimbal(direction)
}
