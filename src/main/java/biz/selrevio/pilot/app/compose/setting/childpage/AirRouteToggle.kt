/*
 * Maps a switch's checked value onto the AIR_ROUTE_MISSION broadcast setting in the app settings
 * view model.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import alarm.alert.BroadcastSetting
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

class AirRouteToggle(private val viewModel: AppSettingViewModel) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.updateBroadcastSetting(BroadcastSetting.AIR_ROUTE_MISSION, checked)
    }
}
