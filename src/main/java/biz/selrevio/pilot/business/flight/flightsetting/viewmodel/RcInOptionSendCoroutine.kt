/*
 * Passes channel and rcInOption to setRcChannelValue and, only on true, launches
 * loadRcInChannels() in viewModelScope; a null parameterController skips both.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import messages.RcInOption

internal suspend fun RcInSettingViewModel.rcInOptionSendCoroutine(channel: Int, rcInOption: RcInOption) {
    if (parameterController?.setRcChannelValue(channel, rcInOption) == true) {
        viewModelScope.launch {
            loadRcInChannels()
        }
    }
}
