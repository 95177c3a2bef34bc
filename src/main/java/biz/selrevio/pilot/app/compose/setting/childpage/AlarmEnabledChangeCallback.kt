/*
 * Turns a switch's Boolean into a view-model update: it copies the captured config with enable set
 * to the new value and sends it, with the captured index, to updateCustomAlarmConfig.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import alarm.alert.copy
import biz.selrevio.pilot.app.viewmodels.updateCustomAlarmConfig
import alarm.alert.CustomAlarmConfig
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

internal class AlarmEnabledChangeCallback(
    private val viewModel: AppSettingViewModel,
    private val config: CustomAlarmConfig,
    private val index: Int
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.updateCustomAlarmConfig(config.copy(enable = value), index)
    }
}
