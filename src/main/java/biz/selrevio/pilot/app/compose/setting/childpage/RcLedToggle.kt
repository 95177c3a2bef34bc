/*
 * Maps a switch's checked value onto the RC_SYSTEM_LED broadcast setting in the app settings view
 * model, with no other side effect.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import alarm.alert.BroadcastSetting
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

class RcLedToggle(private val viewModel: AppSettingViewModel) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.updateBroadcastSetting(BroadcastSetting.RC_SYSTEM_LED, checked)
    }
}
