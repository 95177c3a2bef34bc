/*
 * Callback that calls stopGimbalControl, the same method StartGimbalAutoAction runs before
 * launching a new loop.
 */
package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import biz.selrevio.pilot.business.camera.viewmodels.MavlinkCameraViewModel

class StopGimbalAutoAction(private val mavlinkControlViewModel: MavlinkCameraViewModel) :
    () -> Unit {
    override fun invoke() {
        mavlinkControlViewModel.stopGimbalControl()
    }
}
