/*
 * Maps a dropdown position to a StatusEnum temperature unit, runs TemperatureUnitChangeCoroutine
 * for it in the view model scope, and closes the dropdown.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.logfile.StatusEnum
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.app.viewmodels.TemperatureUnitChangeCoroutine
import kotlinx.coroutines.launch

class TemperatureUnitSelectAction(
    private val viewModel: AppSettingViewModel,
    private val index: Int,
    private val expanded: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        val temperatureUnit = StatusEnum.entries[index]
        viewModel.viewModelScope.launch { TemperatureUnitChangeCoroutine(viewModel, temperatureUnit) }
        // Closing does not wait for the launched change; positions outside StatusEnum.entries
        // throw before launch.
        expanded.value = false
    }
}
