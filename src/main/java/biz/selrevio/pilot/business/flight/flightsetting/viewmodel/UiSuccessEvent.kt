package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flightsetting.model.RcChannelData
import com.divpundir.mavlink.definitions.common.RcChannels
import kotlinx.coroutines.flow.update

/**
 * Written for the rebuild (checkRcChannels calls it, the first commit lacks it): puts the raw PWM of each of the
 * sixteen RC channels into its channel row as the current value and widens the row's seen range (RcChannelData
 * starts with min 3000 and max 0, so the first reading sets both). Start and end marks are kept.
 */
internal fun uiSuccessEvent(viewModel: FlightControlSettingViewModel, rcChannels: RcChannels) {
    val raws = with(rcChannels) {
        listOf(
            chan1Raw, chan2Raw, chan3Raw, chan4Raw, chan5Raw, chan6Raw, chan7Raw, chan8Raw,
            chan9Raw, chan10Raw, chan11Raw, chan12Raw, chan13Raw, chan14Raw, chan15Raw, chan16Raw
        ).map { it.toInt() and 0xffff }
    }
    viewModel._rcChannels.update { channels ->
        channels.mapIndexed { index, item ->
            val pwm = raws.getOrNull(index) ?: return@mapIndexed item
            val marks = (if (item.startProgress == 1000) 64 else 0) or (if (item.endProgress == 2000) 128 else 0)
            RcChannelData(
                item.channel, item.title, minOf(item.minProgress, pwm), maxOf(item.maxProgress, pwm), item.trim, pwm, marks
            )
        }
    }
}
