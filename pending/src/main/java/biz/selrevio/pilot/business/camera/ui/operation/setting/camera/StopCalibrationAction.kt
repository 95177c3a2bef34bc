/*
 * A no-argument callback that sends the stop command for zoom lens calibration to the camera view
 * model.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CalibrationCommand

private class StopCalibrationAction(private val controlViewModel: CameraViewModel) : () -> Unit {
    override fun invoke() {
        controlViewModel.calibrateZoomLens(CalibrationCommand.STOP_CALI)
    }
}
