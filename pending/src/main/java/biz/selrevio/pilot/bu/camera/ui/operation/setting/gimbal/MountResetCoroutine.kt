/*
 * Suspend block that only asks the camera control view model to reset the mount.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

/**
 * 在协程中执行的代码块，调用 ViewModel 的复位
 * */
suspend fun mountResetCoroutine(
    controlViewModel: CameraControlViewModel
) {
    controlViewModel.resetMount()
}
