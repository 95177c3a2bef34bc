/*
 * A no-argument callback that sends the start command for zoom lens calibration to the camera view
 * model on each call.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CalibrationCommand

private class StartCalibrationAction(private val controlViewModel: CameraViewModel) : () -> Unit {
    override fun invoke() {
        controlViewModel.calibrateZoomLens(CalibrationCommand.START_CALI)
    }
}
