/*
 * Sets the camera flag, then toggleState, if that call returns non-null.
 */
package biz.selrevio.pilot.business.camera.viewmodels

private suspend fun CameraViewModel.toggleStateUpdater(isOn: Boolean) {
    cameraController?.run {
        setCameraBoolParamAsync(isOn)
    }?.let {
        toggleState.value = isOn
    }
}
