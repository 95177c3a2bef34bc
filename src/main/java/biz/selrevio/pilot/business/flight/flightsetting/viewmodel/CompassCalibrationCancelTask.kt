package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit): cancels the compass calibration and hands the result to the caller; calibration is over either way.
 */
internal class CompassCalibrationCancelTask(
    private val viewModel: FlightControlSettingViewModel,
    private val callback: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.commandService?.cancelMagCalibration() == true
        viewModel._compassCalibrating.value = false
        callback(result)
    }
}
