/*
 * Starts compass calibration, then sends a command if the command service is set.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

suspend fun CommandRunner(model: FlightControlSettingViewModel) {
    model.startCompassCalibration()
    model.commandService?.sendCommand()
}
