/*
 * Resets the settings screen state: FLIGHT_CONTROL becomes the selected item and LOG the entry
 * tab.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.app.compose.setting.SettingItem
import kotlinx.coroutines.flow.update

suspend fun AppSettingFlowReset(viewModel: AppSettingViewModel) {
    viewModel.selectedItem.update { SettingItem.FLIGHT_CONTROL }
    viewModel.entryTab.update { EntryTab.LOG }
}
