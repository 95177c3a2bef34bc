/*
 * A no-argument callback that sends the next-step zoom lens calibration command to the camera view
 * model each time it is called.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CalibrationCommand

private class NextCalibrationAction(private val controlViewModel: CameraViewModel) : () -> Unit {
    override fun invoke() {
        controlViewModel.calibrateZoomLens(CalibrationCommand.NEXT_CALI)
    }
}
