/*
 * Toggle callback that writes the switch value to BroadcastSetting.UNLOCKED_STATUS through the
 * settings view model's updateSetting extension.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import biz.selrevio.pilot.app.viewmodels.updateSetting
import alarm.alert.BroadcastSetting
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

class UnlockedStatusToggleCallback(
    private val viewModel: AppSettingViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        viewModel.updateSetting(BroadcastSetting.UNLOCKED_STATUS, p1)
    }
}
