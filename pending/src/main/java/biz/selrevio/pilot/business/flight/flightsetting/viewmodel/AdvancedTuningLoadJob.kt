/*
 * Waits 200 ms, then launches three coroutines in the view model's scope; they run concurrently,
 * so their order is not fixed.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun AdvancedTuningViewModel.AdvancedTuningLoadJob() {
    delay(200)
    viewModelScope.launch { AdvancedTuningLoadAtcSpeedCoroutine() }
    viewModelScope.launch { AtcSpeedIUpdateJob() }
    viewModelScope.launch { AtcSpeedDReader() }
}
