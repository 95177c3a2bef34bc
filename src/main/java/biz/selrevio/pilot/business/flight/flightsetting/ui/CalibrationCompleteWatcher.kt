/*
 * Runs as a coroutine block. It sets the view model's busyState to false, then sets
 * showCalibrationComplete to true only when accCaliDownSides holds exactly six entries.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class CalibrationCompleteWatcher(
    private val viewModel: FlightControlSettingViewModel,
    private val accCaliDownSides: State<List<*>>,
    private val showCalibrationComplete: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.busyState.update { false }
        // The flag is assigned on every run, so any size other than 6 resets an earlier true to
        // false.
        showCalibrationComplete.value = accCaliDownSides.value.size == 6
    }
}
