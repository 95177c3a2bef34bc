/*
 * Selects the RCU settings item on every call, ignoring checked, so both toggle directions give
 * the same result.
 */
package biz.selrevio.pilot.app.compose.setting

import biz.selrevio.pilot.app.viewmodels.selectItem
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

class SelectRcuControlCallback(
    private val appSettingViewModel: AppSettingViewModel
): (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        appSettingViewModel.selectItem(SettingItem.RCU)
    }
}
