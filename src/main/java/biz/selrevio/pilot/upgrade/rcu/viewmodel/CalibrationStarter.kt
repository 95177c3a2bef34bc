/*
 * Starts a frequency scan when a service exists, then cancels any running monitor job and launches
 * a fresh calibrationMonitorAction coroutine.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun CalibrationViewModel.CalibrationStarter() {
    rcuServiceController?.let { rcu ->
        rcu.service?.let {
            it.startFrequencyScan()
        }
    }
    stickJob?.cancel()
    stickJob = viewModelScope.launch {
        calibrationMonitorAction()
    }
}
