/*
 * Pushes one enum parameter for a lens type to the camera controller, then refreshes camera state.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.CameraLensType2
import app.camera.SerialBaudRateEntry

class ApplyLensIsoSetting(
    private val viewModel: CameraViewModel,
    private val cameraLensType: CameraLensType2,
    private val isoVal: SerialBaudRateEntry
) {
    suspend operator fun invoke() {
        val result =viewModel.cameraController?.setCameraEnumParamAsync(cameraLensType, isoVal)
        // A null result, which comes from a missing controller, and false both skip the reload.
        if(result == true)
       viewModel.reloadCameraState()
    }
}
