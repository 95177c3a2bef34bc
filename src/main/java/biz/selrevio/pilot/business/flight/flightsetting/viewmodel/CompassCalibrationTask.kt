package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit): starts the compass (magnetometer) calibration; the calibrating state follows the autopilot's acceptance.
 */
internal class CompassCalibrationTask(
    private val viewModel: FlightControlSettingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._compassCalibrating.value = viewModel.commandService?.startMagCalibration() == true
    }
}
