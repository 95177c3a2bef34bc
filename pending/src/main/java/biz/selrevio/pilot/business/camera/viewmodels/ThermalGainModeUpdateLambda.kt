package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.ThermalGainMode
import biz.selrevio.pilot.camera.model.TempLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal class ThermalGainModeUpdateLambda(
    private val isHot: Boolean,
    private val thermalGainMode: ThermalGainMode,
    private val viewModel: CameraControlViewModel,
    private val callback: () -> Unit,
    private val temp: Int,
) {
    suspend operator fun invoke() {
        // Setting the temperature gets 25 seconds. On timeout result is null and neither level
        // changes.
        val result = withTimeoutOrNull(25000) {
            SetThermalTemperature(viewModel, isHot, temp)()
        }
        result?.let { success ->
            val low = viewModel.lowTempLevel
            val high = viewModel.highTempLevel
            if (!isHot) {
                if (thermalGainMode == ThermalGainMode.LOW) {
                    if (success) {
                        // 设置成功 low 为 LowTemp，high 为 Initial
                        low.update { TempLevel.LowTemp }
                        high.update { TempLevel.INITIAL }
                    }
                } else {
                    if (success) {
                        // 设置成功 high 为 LowTemp，low 为 Initial
                        high.update { TempLevel.LowTemp }
                        low.update { TempLevel.INITIAL }
                    }
                }
            } else {
                // When isHot, only the level that matches the gain mode is reset. In both
                // branches the reset happens only when success is true.
                if (thermalGainMode == ThermalGainMode.LOW) {
                    if (success) {
                        // 设置成功 low 为 Initial
                        low.update { TempLevel.INITIAL }
                    }
                } else {
                    if (success) {
                        // high 为 Initial
                        high.update { TempLevel.INITIAL }
                    }
                }
            }
        }
        // The notifier runs on the main dispatcher and also receives null when the call times out.
        withContext(Dispatchers.Main) {
            ThermalCaliResultNotifier(
                result,
                viewModel,
            )()
        }
        // The callback runs whatever the outcome, after the notifier.
        callback()
    }
}
