/*
 * Handles a manufacturer pick by launching SaveMapManufacturerAction in the view model's coroutine
 * scope, and then closing the dropdown.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.MutableState
import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import biz.selrevio.pilot.app.viewmodels.SaveMapManufacturerAction
import kotlinx.coroutines.launch

/**
 * Saves the manufacturer of [option] in place of the current one and closes the dropdown.
 */
class SelectManufacturerAction(
    private val viewModel: AppSettingViewModel,
    private val option: MapTypeData,
    private val expanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // The current manufacturer is read from mapManufacturer at click time and is passed along
        // with the chosen one. launch does not wait, so expanded is set to false without waiting
        // for the save.
        getViewModelScope(viewModel).launch(
            block = SaveMapManufacturerAction(
                viewModel,
                this.option.manufacturer,
                viewModel.mapManufacturer.value,
                null
            )
        )
        this.expanded.value = false
    }
}
