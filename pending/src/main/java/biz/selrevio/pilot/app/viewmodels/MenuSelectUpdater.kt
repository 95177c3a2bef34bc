/*
 * Sets menuSelectState to the given setting item, replacing the previous selection whatever it
 * was.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.app.compose.setting.SettingItem
import kotlinx.coroutines.flow.update

private suspend fun MenuSelectUpdater(viewModel: AppSettingViewModel, menuSelect: SettingItem) {
    viewModel.menuSelectState.update { menuSelect };
}
