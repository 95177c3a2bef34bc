/*
 * Waits 300 ms, then asks the camera controller to set the saturation for the given lens, and
 * notifies the view model only when that call reports success.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import camera.CameraLensType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedLensSwitchContinuation(
    private val cameraViewModel: CameraViewModel,
    private val cameraLensType: CameraLensType,
    private val saturation: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300L)
        val success = cameraViewModel.cameraController?.setSaturation(cameraLensType, saturation)
        // A missing controller yields null and a failed call yields false, and both skip the
        // callback.
        if (success == true) {
            cameraViewModel.onSaturationApplied()
        }
    }
}
