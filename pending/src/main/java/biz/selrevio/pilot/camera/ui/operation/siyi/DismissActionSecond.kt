/*
 * Each invocation calls dismiss on the view model, with no arguments, checks or state held here.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class DismissActionSecond(
    private val controlViewModel: CameraViewModel,
) : () -> Unit {
    override fun invoke() {
        controlViewModel.dismiss()
    }
}
