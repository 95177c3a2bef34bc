/*
 * Runs as a callback: it records the stick start time, then starts calibration asynchronously on
 * the view model's scope.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CalibrationStartAction(private val viewModel: CalibrationViewModel) : () -> Unit{
    override fun invoke() {
        viewModel.stickStartTime = System.currentTimeMillis()
        viewModel.viewModelScope.launch {
            viewModel.CalibrationStarter()
        }
    }
}
