/*
 * Sets the yaw P value through getAngleYawP and, only on a true result, reloads the yaw P tuning.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private suspend fun AdvancedTuningViewModel.setParamAndReload(value: Float) {
    val p = parameterService ?: return
    val result=p.getAngleYawP(value)
    if (result) {
        // The reload runs in its own coroutine, so this function returns without waiting for it.
        viewModelScope.launch {
            readYawPTuning(this@setParamAndReload)
        }
    }
}
