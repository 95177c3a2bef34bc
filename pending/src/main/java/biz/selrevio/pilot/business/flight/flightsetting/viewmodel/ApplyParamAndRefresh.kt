/*
 * Hands a float to the parameter service's readYawP and starts a yaw P sync job only when that
 * call returns true.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ApplyParamAndRefresh(
    private val viewModel: AdvancedTuningViewModel,
    private val value: Float,
) {
    suspend operator fun invoke() {
        val parameterService = viewModel.parameterService ?: return
        val hasChanged = parameterService.readYawP(value)
        if (hasChanged) {
            // Launched, not awaited, so invoke returns before the sync job runs.
            viewModel.viewModelScope.launch { YawPTuningSyncJob(viewModel)() }
        }
    }
}
