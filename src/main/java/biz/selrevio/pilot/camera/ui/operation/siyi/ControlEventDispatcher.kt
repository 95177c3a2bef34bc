/*
 * Forwards each AlignMode direction unchanged to moveGimbal, adapting the view model to a
 * one-argument callback.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import app.camera.AlignMode
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlEventDispatcher(
    private val controlViewModel: CameraViewModel
) : (AlignMode) -> Unit {
    override fun invoke(direction: AlignMode) = controlViewModel.moveGimbal(direction)
}
