/*
 * Maps a selected index to a protocol from the given list and launches SerialProtocolSetter on the
 * view model's scope to apply that protocol to channel TYPE_C1.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ChannelType
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SerialProtocolSetter
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SerialProtocolViewModel
import kotlinx.coroutines.launch
import messages.ProtocolKind
import kotlin.jvm.internal.Lambda

class SerialProtocolSelectLambda(
    private val serialProtocolList: List<ProtocolKind>,
    private val viewModel: SerialProtocolViewModel
) : Lambda<Unit>(1), Function1<Int, Unit> {

    override fun invoke(index: Int) {
        // An index at or past the list size is dropped with no call, so a list of 3 accepts 0, 1
        // and 2.
        if (index < serialProtocolList.size) {
            val serialProtocol = serialProtocolList[index]
            viewModel.viewModelScope.launch(
                block = SerialProtocolSetter(
                    viewModel,
                    ChannelType.TYPE_C1,
                    serialProtocol
                )
            )
        }
    }
}
