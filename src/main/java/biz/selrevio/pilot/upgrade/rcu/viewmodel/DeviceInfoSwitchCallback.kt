/*
 * Adapts a Boolean callback into a coroutine on the view model's scope that runs
 * DeviceStatusUpdater with the passed value.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 在 viewModelScope 中启动设备开关切换
 */
class DeviceInfoSwitchCallback(
    private val viewModel: DeviceInfoViewModel,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.viewModelScope.launch {
            DeviceStatusUpdater(viewModel, value).run()
        }
    }
}
