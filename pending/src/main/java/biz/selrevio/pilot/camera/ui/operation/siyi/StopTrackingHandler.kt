/*
 * A zero-argument callback that calls stopTracking on the view model each time it is invoked.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

internal class StopTrackingHandler(private val controlViewModel: CameraViewModel) :
    Function0<Unit> {
    override fun invoke() {
        controlViewModel.stopTracking()
    }
}
