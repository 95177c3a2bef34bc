/*
 * Starts one coroutine in the view model's scope per integer change. Each coroutine runs
 * ServoChannelRangeSetter with this item's channel, the new value and null, and none of them
 * cancels an earlier one.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ServoChannelRangeSetter
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ServoOutputViewModel
import kotlinx.coroutines.launch
import messages.ServoChannel

class ServoOutputChangeListener(
    private val viewModel: ServoOutputViewModel,
    private val item: ServoChannel
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        viewModel.viewModelScope.launch(
            block = ServoChannelRangeSetter(viewModel, item.channel, value, null)
        )
    }

}
