/*
 * Toggle callback that stores the switch value as BroadcastSetting.FLY_EMERGENCY_MESSAGE via the
 * settings view model's updateSetting.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import biz.selrevio.pilot.app.viewmodels.updateSetting
import alarm.alert.BroadcastSetting
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

class FlyEmergencyMessageToggleCallback(
    private val viewModel: AppSettingViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        viewModel.updateSetting(BroadcastSetting.FLY_EMERGENCY_MESSAGE, p1)
    }
}
