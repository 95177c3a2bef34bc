/*
 * Passes a float straight to the view model's setZoomLevel, with no clamping or scaling here.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

internal class SetZoomLevelHandler(private val controlViewModel: CameraViewModel) :
    Function1<Float, Unit> {
    override fun invoke(data: Float) {
        controlViewModel.setZoomLevel(data)
    }
}
