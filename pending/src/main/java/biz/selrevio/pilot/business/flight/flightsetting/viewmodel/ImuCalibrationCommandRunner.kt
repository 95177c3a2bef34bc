/*
 * Starts a calibration through the view model's command service and hands the boolean outcome to
 * the callback, which gets false when no command service exists.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

class ImuCalibrationCommandRunner(
    private val viewModel: FlightControlSettingViewModel,
    private val callback: (Boolean) -> Unit,
) {
    suspend operator fun invoke() {
        val service = viewModel.commandService
        val result = service?.startCalibration(null, true, null) ?: false
        callback(result)
    }
}
