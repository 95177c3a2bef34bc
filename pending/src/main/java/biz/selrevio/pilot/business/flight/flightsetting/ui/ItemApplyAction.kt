/*
 * Acts as the apply-button callback: each call launches SaveSettingItemTransaction for the
 * captured view model and gripper item on Dispatchers.IO inside viewModelScope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SaveSettingItemTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 应用按钮回调。
 *
 * 点击"应用"按钮时，在 ViewModel 作用域的 IO 调度器中启动：
 * SaveSettingItemTransaction(item)
 */
internal class ItemApplyAction(
    private val viewModel: FlightControlSettingViewModel,
    private val item: GripperDeviceEntity,
) : () -> Unit {

    override fun invoke() {
        // The job belongs to viewModelScope, so clearing the view model cancels it; invoke returns
        // at once, before the save finishes.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = SaveSettingItemTransaction(viewModel, item))
    }
}
