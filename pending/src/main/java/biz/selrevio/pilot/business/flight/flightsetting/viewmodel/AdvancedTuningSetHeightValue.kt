package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun AdvancedTuningViewModel.advancedTuningSetHeightValue(value: Float) {
    parameterService?.let {p ->
        // The result is ignored; the value is reloaded either way
        p.isPitchAngPDifferent(value)
        // The sync is launched without waiting for it, and only when parameterService is non-null.
        viewModelScope.launch {
            PitchAngleSyncJob().run()
        }
    }
}
