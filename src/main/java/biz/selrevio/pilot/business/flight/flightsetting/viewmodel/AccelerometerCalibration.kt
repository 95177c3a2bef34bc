package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent

/**
 * Written for the rebuild (the first commit calls it from CorrectionStartClick but lacks it): starts the
 * six-side accelerometer calibration (PREFLIGHT_CALIBRATION with accelerometer = 1, where LevelCalibrator
 * sends 2). The callback gets whether the autopilot accepted; the sides then go through
 * ImuCalibrationResultHandler.
 */
internal suspend fun AccelerometerCalibration(
    viewModel: FlightControlSettingViewModel,
    callback: (Boolean) -> Unit
) {
    viewModel.launchCalibrationReport(FlyEvent.CalibrationType.ACCELEROMETER, FlyEvent.CalibrationStatus.START)
    // A missing command service counts as a failed start.
    val result = viewModel.commandService?.setPreflightCalibration(accelerometer = 1u) ?: false
    callback.invoke(result)
    if (!result) {
        viewModel.launchCalibrationReport(FlyEvent.CalibrationType.ACCELEROMETER, FlyEvent.CalibrationStatus.FAILED)
    }
}
