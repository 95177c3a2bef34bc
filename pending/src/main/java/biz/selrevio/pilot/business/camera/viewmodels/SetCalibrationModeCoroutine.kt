/*
 * Switches the camera between calibration and normal mode and waits for the camera to confirm the
 * resulting mode. It then publishes that mode. When calibration mode is confirmed, it starts a
 * calibration at the current position.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import app.camera.CalibrationCommand
import app.camera.CalibrationMode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class SetCalibrationModeCoroutine(
    private val enable: Boolean,
    private val viewModel: CameraViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val nextCalibrationMode =
            if (enable) CalibrationMode.CALIBRATION else CalibrationMode.NORMAL
        val mode = viewModel.cameraController?.apply {
            // The deferred is replaced before the command is sent, so the reply completes a fresh
            // deferred.
            modeDeferred = CompletableDeferred()
            (controlClient.protocolWrer as SIYICameraControl?)?.let {
                it.sendProtocol(it.resolveProtocol().setCalibrationMode(nextCalibrationMode))
            }
        }?.let {
            // With no controller the method returns before publishing anything. The confirmed
            // mode, not the requested one, is what gets stored.
            it.modeDeferred!!.await()
        } ?: return
        viewModel.calibrationModeFlow.update { _ ->
            mode
        }
        // Once in calibration mode, calibrate at the current position
        if (mode == CalibrationMode.CALIBRATION) {
            viewModel.calibrateZoomLens(CalibrationCommand.CURRENT_CALI)
        }
    }
}
