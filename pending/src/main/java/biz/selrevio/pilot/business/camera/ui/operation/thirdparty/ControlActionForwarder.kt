/*
 * Adapts the camera line option callback to the control view model: each option the UI emits goes
 * straight to selectLineOption, with no filtering and no coroutine.
 */
package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

import biz.selrevio.pilot.camera.ui.operation.CameraLineOption

/**
 * 相机操作栏事件
 */
internal class ControlActionForwarder(
    private val controlViewModel: CameraControlViewModel,
) : (CameraLineOption) -> Unit {
    override fun invoke(it: CameraLineOption) {
        controlViewModel.selectLineOption(it)
    }

}
