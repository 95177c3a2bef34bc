/*
 * Maps a selected list index to a protocol and launches a SerialProtocolSetter on the view model's
 * scope, which applies that protocol to channel C1.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ChannelType
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SerialProtocolSetter
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SerialProtocolViewModel
import kotlinx.coroutines.launch
import messages.ProtocolKind

/**
 * C1 串口协议选择回调
 * [index] 索引
 */
class SerialProtocolSelectHandler(
    private val serialProtocolList: List<ProtocolKind>,
    private val viewModel: SerialProtocolViewModel
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // Indices at or past the end of the list are ignored and nothing is sent; with three
        // protocols, index 3 does nothing while index 2 picks the last one.
        if (index < serialProtocolList.size) {
            val serialProtocol = serialProtocolList[index]
            viewModel.viewModelScope.launch(
                block = SerialProtocolSetter(viewModel, ChannelType.TYPE_C1, serialProtocol, null)
            )
        }
    }
}
