/*
 * Turns an RC channels frame into view model state. It publishes all sixteen channel readings and
 * picks the reading of the configured mode channel. It maps that reading to one of six flight mode
 * slots and loads that slot's name in a separate coroutine. Frames that fail the first-channel
 * check change nothing.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.divpundir.mavlink.definitions.common.RcChannels

suspend fun FlightModeViewModel.UpdateRcChannels(rcChannels: RcChannels) {
    // Masking with 0xffff keeps only the low 16 bits, so every stored reading lies in 0..65535.
    val firstChannel = rcChannels.chan1Raw.toInt() and 0xffff
    // Only frames whose first channel carries a plausible PWM value are used
    if (firstChannel in 801 until 2200) {
        // Channels are stored in order, so list index n holds channel n+1.
        slotListFlow.update {
            listOf(
                rcChannels.chan1Raw.toInt() and 0xffff,
                rcChannels.chan2Raw.toInt() and 0xffff,
                rcChannels.chan3Raw.toInt() and 0xffff,
                rcChannels.chan4Raw.toInt() and 0xffff,
                rcChannels.chan5Raw.toInt() and 0xffff,
                rcChannels.chan6Raw.toInt() and 0xffff,
                rcChannels.chan7Raw.toInt() and 0xffff,
                rcChannels.chan8Raw.toInt() and 0xffff,
                rcChannels.chan9Raw.toInt() and 0xffff,
                rcChannels.chan10Raw.toInt() and 0xffff,
                rcChannels.chan11Raw.toInt() and 0xffff,
                rcChannels.chan12Raw.toInt() and 0xffff,
                rcChannels.chan13Raw.toInt() and 0xffff,
                rcChannels.chan14Raw.toInt() and 0xffff,
                rcChannels.chan15Raw.toInt() and 0xffff,
                rcChannels.chan16Raw.toInt() and 0xffff
            )
        }
        // The cast throws unless modeFlow holds a FlightModeChannel; its value is a 1-based
        // channel number, and zero or less skips the mode update.
        val modeChannel = (modeFlow.value as messages.FlightModeChannel).value
        if (modeChannel > 0) {
            val index = modeChannel - 1
            // A mode channel above sixteen gives an index past the list end and is ignored; for
            // example, 17 gives index 16.
            if (index < (slotListFlow.value as List<*>).size) {
                val pwm = (slotListFlow.value as List<*>)[index] as Int
                // A zero reading leaves channelFlow and the mode slot unchanged.
                if (pwm > 0) {
                    channelFlow.update { pwm }
                    // Map the mode channel PWM to one of six flight mode slots
                    val modeSlot = when {
                        // The bands are about 130 wide. For example, pwm 1500 falls in 1491 until
                        // 1621 and gives slot 4, and anything from 1750 up gives slot 6.
                        pwm <= 1230 -> 1
                        pwm in 1231 until 1361 -> 2
                        pwm in 1361 until 1491 -> 3
                        pwm in 1491 until 1621 -> 4
                        pwm in 1621 until 1750 -> 5
                        else -> 6
                    }
                    // The name lookup runs in its own coroutine, so this function returns without
                    // waiting for it.
                    viewModelScope.launch {
                        loadFlightModeName(this@UpdateRcChannels, modeSlot)
                    }
                }
            }
        }
    }
}
