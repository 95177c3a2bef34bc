/*
 * Launches work in viewModelScope and returns at once: it first shows the gain mode read back from
 * getThermalGainMode, then applies the requested mode as an FC int.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import androidx.lifecycle.viewModelScope
import app.camera.ThermalGainMode
import kotlinx.coroutines.launch

/**
 * CameraViewModel 热成像增益模式更新相关扩展
 */

/**
 * 在 viewModelScope 中启动增益模式更新，完成后执行 callback
 */
internal fun CameraViewModel.updateThermalGainMode(
    thermalGainMode: ThermalGainMode,
    isHot: Boolean,
    temp: Int,
    callback: () -> Unit,
) {
    viewModelScope.launch {
        showAcquiredModeV2(getThermalGainMode())
        thermalGainDelayedApply(thermalGainMode.toFcModeInt(), isHot, temp, callback)
    }
}
