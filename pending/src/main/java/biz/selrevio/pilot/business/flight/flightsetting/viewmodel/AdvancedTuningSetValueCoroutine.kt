/*
 * Writes value through setAtcRatYawD and reloads the yaw D value only when that call returns true.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class AdvancedTuningSetValueCoroutine(
    private val viewModel: AdvancedTuningViewModel,
    private val value: Float,
) {
    suspend fun run() {
        val booleanValue =
            viewModel.parameterService?.setAtcRatYawD(value) ?: return
        if (booleanValue) {
            // The reload is launched separately, so run returns without waiting for it.
            viewModel.viewModelScope.launch { viewModel.loadYawD() }
        }
    }
}
