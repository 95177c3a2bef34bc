/*
 * Waits one second, then clears the camera parameters.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.delay

internal suspend fun CameraControlViewModel.delayedRefreshCoroutine() {
    val delay = 1000L
    delay(delay)
    cleanCameraParameter()
}
