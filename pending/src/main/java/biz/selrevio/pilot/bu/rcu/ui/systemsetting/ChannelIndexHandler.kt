/*
 * Pairs an index, fixed when the handler is built, with each incoming value and launches
 * AirPlaneChannelSetAnalytics for both in the view model's scope.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.AirPlaneChannelSetAnalytics
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel
import kotlinx.coroutines.launch

class ChannelIndexHandler(val viewModel: SystemSettingViewModel, val index: Int) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        viewModel.viewModelScope.launch(block = AirPlaneChannelSetAnalytics(viewModel, index, value, null))
    }
}
