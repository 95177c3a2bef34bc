/*
 * Serves as a Boolean callback that logs the gimbal fuse status and publishes it to the view
 * model's fuse flow.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import logging.Log

/**
 * 云台与飞行器融合状态
 */
internal class GimbalFuseDroneStatusHandler(private val viewModel: CameraControlViewModel) : (Boolean) -> Unit {

    override fun invoke(open: Boolean) {
        Log.info("ConnectionViewModel", "GimbalFuseDroneStatusCallback, status: $open")
        viewModel._gimbalFuseStatusFlow.value = open
    }
}
