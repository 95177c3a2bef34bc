/*
 * Wraps setEnabled as a (Boolean) -> Unit and passes each flag through unchanged.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ViewModelBoolSetter(
    private val controlViewModel: CameraViewModel
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = controlViewModel.setEnabled(enabled)
}
