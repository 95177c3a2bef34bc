/*
 * Tab selection handler that makes SettingItem.LINK the current item in the settings view model on
 * each call.
 */
package biz.selrevio.pilot.app.compose.setting

import biz.selrevio.pilot.app.viewmodels.selectSettingItem
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

class SelectLinkTab(
    private val appSettingViewModel: AppSettingViewModel,
): (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        this.appSettingViewModel.selectSettingItem(
            item = SettingItem.LINK
        )
    }
}
