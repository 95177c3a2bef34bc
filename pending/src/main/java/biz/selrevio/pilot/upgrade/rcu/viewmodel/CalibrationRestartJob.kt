/*
 * Stops any running upgrade and cancels the previous dial job, then launches a fresh calibration
 * collector in the view model's scope.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun CalibrationRestartJob(viewModel: CalibrationViewModel) {
    viewModel.rcuServiceController?.service?.stopUpgrade()
    val job = viewModel.dialJob
    job?.cancel()

    // Storing the new job lets the next restart cancel it.
    viewModel.dialJob =
        viewModel.viewModelScope.launch {
            CollectCalibrationSuspend(viewModel)
        }
}
