/*
 * Callback that only calls stopGimbalControl, exactly as StopGimbalAutoAction does.
 */
package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import biz.selrevio.pilot.business.camera.viewmodels.MavlinkCameraViewModel

class StopCameraControlAction(private val mavlinkControlViewModel: MavlinkCameraViewModel) :
    () -> Unit {
    override fun invoke() {
        mavlinkControlViewModel.stopGimbalControl()
    }
}
