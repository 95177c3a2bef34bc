/*
 * Turns the index of a selected baud rate into a serial configuration job that is launched in the
 * view model's scope, always for channel TYPE_C1.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ChannelType
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SendSerialConfigJob
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SerialProtocolViewModel
import kotlinx.coroutines.launch
import messages.BaudRateKind

/**
 * 当选择了一个新的波特率时的回调处理
 *
 * @param serialBaudList 可选的波特率列表，用于获取用户选择的波特率
 * @param viewModel 串口协议的视图模型，用于与业务逻辑层交互
 */
class OnSerialBaudSelected(
    private val serialBaudList: List<BaudRateKind>,
    private val viewModel: SerialProtocolViewModel,
) : (Int) -> Unit {

    override fun invoke(paramInt: Int) {
        // An index equal to or above the list size does nothing, so no job is launched; for a list
        // of 4 rates, index 4 is dropped.
        if (paramInt < serialBaudList.size) {
            val baudRateKind = serialBaudList[paramInt]
            // The job runs in viewModelScope, so it is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch(
                block = SendSerialConfigJob(
                    viewModel,
                    ChannelType.TYPE_C1, baudRateKind,
                    null
                )
            )
        }
    }
}
