/*
 * Zero-argument callback that calls dismiss on the view model every time it runs, with no checks.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class DismissAction(
    private val controlViewModel: CameraViewModel,
) : () -> Unit {
    override fun invoke() {
        controlViewModel.dismiss()
    }

}
