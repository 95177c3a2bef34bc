/*
 * Sends one accelerometer calibration position to the command service after clearing the last
 * calibration result, then reports the outcome through the callback.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.command.CalibrationSide
import kotlinx.coroutines.flow.update
import app.log.Log2

class ImuCalibrationResultHandler(
    private val viewModel: FlightControlSettingViewModel,
    private val step: CalibrationSide,
    private val callback: (Boolean) -> Unit,
) {
    suspend operator fun invoke() {
        // Clearing first keeps observers from seeing an earlier step's result while this step
        // runs.
        viewModel._accelCalibrationResult.update { null }

        val commandService = viewModel.commandService

        val result = commandService?.setAccelCalPosition(step)
        Log2.info("IMU result:${result}", "FlightControlSettingViewModel")
        if (result == true) {
            // Success on the back position does not call the callback at all; success on any other
            // side reports true.
            if (step != CalibrationSide.ACCELCAL_VEHICLE_POS_BACK) {
                callback(true)
            }
        } else {
            // A false result or a missing command service reports false.
            callback(false)
        }
    }
}
