/*
 * Picks one of two ways to apply a thermal gain mode, based on isHot. Each way runs in
 * viewModelScope, so it is cancelled when the view model is cleared. When isHot is false, a
 * ThermalGainModeUpdater is built and handed to SetGainModeJob. Otherwise,
 * ThermalGainModeUpdateLambda runs with the same inputs. invoke returns at once and does not wait
 * for either job.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import androidx.lifecycle.viewModelScope
import app.camera.ThermalGainMode
import kotlinx.coroutines.launch

class ThermalGainModeCoroutine(
    private val isHot: Boolean,
    private val viewModel: CameraViewModel,
    private val thermalGainMode: ThermalGainMode,
    private val temp: Int,
    private val callback: () -> Unit
) {
    operator fun invoke() {
        if (!isHot) {
            val updater = ThermalGainModeUpdater(
                viewModel, thermalGainMode, isHot, temp, callback
            )
            viewModel.viewModelScope.launch {
                SetGainModeJob(
                    viewModel, thermalGainMode, updater
                )()
            }
        } else {
            viewModel.viewModelScope.launch {
                ThermalGainModeUpdateLambda(
                    isHot, thermalGainMode, viewModel, callback, temp
                )()
            }
        }
    }
}
