/*
 * Starts the motor calibration screen's background work when launched as a coroutine block.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MotorCalibrationStarter(private val viewModel: MotorCalibrationViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * All three coroutines are launched in viewModelScope rather than the given scope. They
     * outlive this call, are cancelled with the view model, and may finish in any order.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.viewModelScope.launch { MotorCalibrationRefresher(viewModel) }

        viewModel.viewModelScope.launch { viewModel.updateSelectedMotor() }

        viewModel.viewModelScope.launch { MotorCountUpdater(viewModel).run() }
    }
}
