/*
 * Forwards an RcChannels message to uiSuccessEvent only when channel 1's raw value lies in a fixed
 * range.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.withContext
import com.divpundir.mavlink.definitions.common.RcChannels

suspend fun checkRcChannels(rcChannels: RcChannels, viewModel: FlightControlSettingViewModel) {
    // Only the low 16 bits are kept; for example, 1500 passes, while 0 and 65535 fail.
    val rc = rcChannels.chan1Raw.toInt() and 0xffff
    if (rc in 0x321..0x897){
        withContext(viewModel.viewModelScope.coroutineContext) {
            uiSuccessEvent(viewModel, rcChannels)
        }
    }
}
