/*
 * Maps a dropdown position to a SpeedUnit and launches SpeedUnitChangeReporter for it in the view
 * model's scope. It then closes the dropdown.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState
import app.logfile.SpeedUnit
import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.app.viewmodels.SpeedUnitChangeReporter
import kotlinx.coroutines.launch

/**
 * Applies the [SpeedUnit] at [index] and closes the dropdown.
 */
class SpeedUnitSelectAction(
    private val viewModel: AppSettingViewModel,
    private val index: Int,
    private val expanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        val entries = SpeedUnit.entries
        // index must be below the number of SpeedUnit entries. The dropdown order must match entry
        // order, so that position 1 selects the second entry.
        val speedUnit = entries[index]
        getViewModelScope(viewModel).launch(block = SpeedUnitChangeReporter(viewModel, speedUnit, null))
        this.expanded.value = false
    }
}
