/*
 * Sets the metering mode on one camera lens and refreshes the meter state only when the controller
 * returns true.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.CameraLensType2
import camera.MeterModel

suspend fun CameraViewModel.MeterModelUpdateCoroutine(cameraLensType: CameraLensType2, meterModel: MeterModel) {
    val controller = this.cameraController
    val d1 = if (controller == null) null else controller.setCameraEnumParam2Async(cameraLenType = cameraLensType, enumParam = meterModel)
    // A missing controller, or a false or null result, skips the refresh.
    if (d1 == true) {
        refreshMeterState()
    }
}
