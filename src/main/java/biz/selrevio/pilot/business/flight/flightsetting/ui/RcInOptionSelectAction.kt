/*
 * Selection handler that turns a chosen list index into an RcInOption for the item's RC input
 * channel and sends that option asynchronously in the view model's scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.flight.flightsetting.model.RcInData
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.rcInOptionSendCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.RcInSettingViewModel
import kotlinx.coroutines.launch
import messages.LabeledValue
import messages.RcInOption

class RcInOptionSelectAction(
    private val rcInOptionList: List<LabeledValue>,
    private val viewModel: RcInSettingViewModel,
    private val item: RcInData
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // The index must lie within rcInOptionList; an out-of-range index throws
        // IndexOutOfBoundsException before anything is sent.
        val selectedOption = rcInOptionList[index]
        val channel = item.channel
        val optionObject = RcInOption(selectedOption.value, selectedOption.label)
        viewModel.viewModelScope.launch(
            block = { viewModel.rcInOptionSendCoroutine(channel, optionObject) }
        )
    }
}
