/*
 * Starts a temperature calibration through the controller's camera switch and reports the outcome
 * to the callback as a text message. It then clears the view model's pending calibration list.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.CameraStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.log.Log2

class TempCalibrationCoroutine(private val viewModel: CameraViewModel,private val callback: (String) -> Unit) : suspend (CoroutineScope) -> Unit {

    /**
     * 温度校准
     *
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The second argument is true exactly when cameraScreenStatus currently equals
        // CameraStatus.HIGH.
        val success = viewModel.cameraController?.setCameraSwitch(
            0,
            viewModel.cameraScreenStatus.value == CameraStatus.HIGH
        )
        Log2.d(
            "温度校准：$success "+viewModel.cameraScreenStatus.value,
            tag = "REQUEST_THE_CALIBRA_OFFSET"
        )
        // null covers both a missing controller and no answer from the controller, and both map to
        // the timeout message.
        when (success) {
            true -> callback.invoke("校准成功")
            false -> callback.invoke("校准失败")
            null -> callback.invoke("校准超时")
        }
        // The pending list is emptied whatever the outcome was.
        viewModel.pendingCalibrations.update {
            listOf()
        }
    }
}
