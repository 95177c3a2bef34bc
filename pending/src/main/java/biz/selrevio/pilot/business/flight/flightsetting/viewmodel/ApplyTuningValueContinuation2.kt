/*
 * Passes one value to checkAtcSpeedP on the parameter service and reloads the ATC speed value only
 * when that call returns true; a null service makes invoke a no-op.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// 内部类：写入调参值，成功后在 viewModelScope 中重新加载
internal class ApplyTuningValueContinuation2(
    private val model: AdvancedTuningViewModel,
    private val value: Float
) {
    suspend operator fun invoke() {
        model.parameterService?.let { parameterService ->
            val result = parameterService.checkAtcSpeedP(value)
            if (result) {
                // Launched, not awaited, so invoke returns before the reload finishes.
                model.viewModelScope.launch { model.loadAtcSpeedCoroutine() }
            }
            Unit
        }
    }
}
