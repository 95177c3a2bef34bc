package biz.selrevio.pilot.business.camera.ui.operation.setting

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

/**
 * Counterpart of SetControlFlagTrueAction; sets the control flag back to false.
 */
suspend fun ClearControlFlagCoroutine(controlViewModel: CameraViewModel) {
    controlViewModel.setControlFlag(false)
}
