/*
 * Calls dismiss on the view model once per invocation. It takes no input and keeps no state.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class DismissActionThird(
    private val controlViewModel: CameraViewModel,
) : () -> Unit {
    override fun invoke() {
        controlViewModel.dismiss()
    }
}
