/*
 * Forwards the chosen AlignMode unchanged to the view model's moveGimbal on every call.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.AlignMode

internal class SelectLaserTargetHandler(private val controlViewModel: CameraViewModel) :
    Function1<AlignMode, Unit> {
    override fun invoke(data: AlignMode) {
        controlViewModel.moveGimbal(data)
    }
}
