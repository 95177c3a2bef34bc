/*
 * Restarts automatic gimbal control: it stops whatever control is running, launches GimbalSyncLoop
 * in the view model's scope, keeps the returned Job in gimbalJob, then logs the start.
 */
package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import androidx.lifecycle.viewModelScope

import biz.selrevio.pilot.business.camera.viewmodels.GimbalSyncLoop
import biz.selrevio.pilot.business.camera.viewmodels.MavlinkCameraViewModel

import kotlinx.coroutines.launch

import app.log.Log2

class StartGimbalAutoAction(private val mavlinkControlViewModel: MavlinkCameraViewModel) :
    () -> Unit {
    override fun invoke() {
        // 首先停止现有的自动控制（如果有）
        mavlinkControlViewModel.stopGimbalControl()

        // 启动新的自动控制协程
        mavlinkControlViewModel.gimbalJob = mavlinkControlViewModel.viewModelScope.launch(
            block = GimbalSyncLoop(mavlinkControlViewModel, null)
        )
        // The log tag names the view model rather than this action class.
        Log2.log("Gimbal auto control started", "MavlinkCameraViewModel")
    }
}
