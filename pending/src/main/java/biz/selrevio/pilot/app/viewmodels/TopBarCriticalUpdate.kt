/*
 * Copies the controller's battery critical voltage into lowVoltageThresholdState and logs it;
 * nothing changes if the controller or the value is null.
 */
package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.flow.update
import app.log.Log2

/**
 * Updates battery critical voltage threshold.
 */
internal suspend fun TopBarViewModel.topBarCriticalUpdate() {
    parameterController?.getBatteryCriticalVoltage()?.let { voltage ->
        lowVoltageThresholdState.update { voltage }
        Log2.log("Critical: $voltage", "TopBarViewModel", 4)
    }
}
