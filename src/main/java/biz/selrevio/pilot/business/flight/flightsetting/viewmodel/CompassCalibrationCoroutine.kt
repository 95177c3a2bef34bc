/*
 * Starts compass calibration: it refreshes the parameters, reports a START event, asks the command
 * service to begin magnetometer calibration, then passes the result to the callback.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 指南针校准。
 */
private suspend fun FlightControlSettingViewModel.compassCalibration(callback: (Boolean) -> Unit){
    refreshParams()
    launchCalibrationReport(
        FlyEvent.CalibrationType.COMPASS,
        FlyEvent.CalibrationStatus.START
    )
    // A missing command service counts as failure.
    val success = commandService?.startMagCalibration() ?: false
    // The callback always runs on Dispatchers.Main, whatever dispatcher the caller uses.
    withContext(Dispatchers.Main) {
        callback(success)
    }
}
