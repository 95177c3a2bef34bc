/*
 * Turns a selected list index into a baud rate. It then starts a coroutine in the view model's
 * scope that runs SendSerialConfigJob for channel TYPE_C1 with that rate and null.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ChannelType
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SendSerialConfigJob
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SerialProtocolViewModel
import kotlinx.coroutines.launch
import messages.BaudRateKind

class SerialBaudSelectListener(
    private val serialBaudList: List<BaudRateKind>,
    private val viewModel: SerialProtocolViewModel
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // Indices at or past the list end send nothing.
        if (index < serialBaudList.size) {
            val selectedBaud = serialBaudList[index]
            viewModel.viewModelScope.launch(
                block = SendSerialConfigJob(viewModel, ChannelType.TYPE_C1, selectedBaud, null)
            )
        }
    }
}
