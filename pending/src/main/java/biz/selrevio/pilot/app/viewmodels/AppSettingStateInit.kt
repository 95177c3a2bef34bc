/*
 * Selects the App settings item, then marks the settings view model ready.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.app.compose.setting.SettingItem
import kotlinx.coroutines.flow.update

suspend fun AppSettingStateInit(viewModel: AppSettingViewModel) {
    viewModel.selectedItem.update { SettingItem.App }
    // The item is set before ready flips to true.
    viewModel.ready.update { true }
}
