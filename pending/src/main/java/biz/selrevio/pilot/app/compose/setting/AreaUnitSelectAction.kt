/*
 * Applies the area unit picked by index through AreaUnitChangeHandler in the view model scope,
 * then closes the dropdown.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState
import app.logfile.AreaUnit
import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.app.viewmodels.AreaUnitChangeHandler
import kotlinx.coroutines.launch

class AreaUnitSelectAction(
    private val viewModel: AppSettingViewModel,
    private val index: Int,
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // AreaUnit.entries[index] is read before launch, so an out-of-range index throws here and
        // leaves the dropdown open.
        getViewModelScope(viewModel).launch(block = AreaUnitChangeHandler(viewModel, AreaUnit.entries[index], null))
        expandedState.value = false
    }
}
