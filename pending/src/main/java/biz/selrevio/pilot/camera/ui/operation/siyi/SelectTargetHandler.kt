/*
 * Forwards the chosen CameraFrameType to the view model's setCameraFrameType, always passing true
 * as the second argument.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CameraFrameType

internal class SelectTargetHandler(private val controlViewModel: CameraViewModel) :
    Function1<CameraFrameType, Unit> {
    override fun invoke(data: CameraFrameType) {
        controlViewModel.setCameraFrameType(data, true)
    }
}
