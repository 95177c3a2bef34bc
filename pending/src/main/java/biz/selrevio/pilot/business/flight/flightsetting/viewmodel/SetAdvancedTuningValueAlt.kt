/*
 * Passes value to the service's readAtcStrRatI and, only when that returns true, launches
 * rateIntegralLoader in viewModelScope; without a service nothing happens.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private suspend fun AdvancedTuningViewModel.setAdvancedTuningValueAlt(value: Float) {

    val service = parameterService ?: return

    // Reload the value once the write has succeeded
    service.readAtcStrRatI(value).takeIf { it }?.let {

        viewModelScope.launch { rateIntegralLoader() }

    }

}
