/*
 * Turns a dropdown position into a BatteryDisplayType, applies it through
 * BatteryDisplayTypeUpdater in a view model coroutine, and closes the menu.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.logfile.BatteryDisplayType
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.app.viewmodels.BatteryDisplayTypeUpdater
import kotlinx.coroutines.launch

class BatteryDisplayTypeSelector(
    private val viewModel: AppSettingViewModel,
    private val index: Int,
    private val expanded: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        // An index beyond the entries count throws before anything launches.
        val batteryDisplayType = BatteryDisplayType.entries[index]
        viewModel.viewModelScope.launch { BatteryDisplayTypeUpdater(viewModel, batteryDisplayType) }
        expanded.value = false
    }
}
