/*
 * Sends a new position for one servo channel: each call launches ServoTrimSender on the view
 * model's scope with the bound item's channel number and the received position.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ServoOutputViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ServoTrimSender
import kotlinx.coroutines.launch
import messages.ServoChannel
import kotlin.jvm.internal.Lambda

class ServoOutputChangeLambda(
    private val viewModel: ServoOutputViewModel,
    private val item: ServoChannel
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(position: Int) {
        viewModel.viewModelScope.launch(
            block = ServoTrimSender(viewModel, item.channelNumber, position)
        )
    }
}
