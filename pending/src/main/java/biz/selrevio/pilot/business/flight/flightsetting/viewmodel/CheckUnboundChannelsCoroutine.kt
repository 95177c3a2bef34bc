/*
 * Decides which of the four primary stick axes still lack a usable binding, stores them in the
 * view model's pendingList and reports through the callback whether every axis is bound. It reads
 * viewModel.params and judges each entry with viewModel.isInRange, so the parameters must be
 * loaded before invoke runs.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import messages.RcChannelValue
import messages.StickAxis

class CheckUnboundChannelsCoroutine(
    private val viewModel: FlightControlSettingViewModel,
    private val callback: (Boolean) -> Unit
) {
            fun invoke(){
                val unboundChannels = mutableListOf<StickAxis>()
                val params = viewModel.params
                // With no parameters at all, nothing can be checked, so roll, pitch, throttle and
                // yaw are all treated as unbound and the callback gets false.
                if (params.isEmpty()) {
                    unboundChannels.add(StickAxis.ROLL)
                    unboundChannels.add(StickAxis.PITCH)
                    unboundChannels.add(StickAxis.THROTTLE)
                    unboundChannels.add(StickAxis.YAW)
                } else {
                    for (param in params) {
                        // Channels 1 to 4 map to roll, pitch, throttle and yaw, and any other
                        // channel is ignored. If the same channel appears twice and fails both
                        // times, its axis is added twice.
                        when (param.channel) {
                            RcChannelValue.Channel1.value -> {
                                if (!viewModel.isInRange(param)) unboundChannels.add(StickAxis.ROLL)
                            }
                            RcChannelValue.Channel2.value -> {
                                if (!viewModel.isInRange(param)) unboundChannels.add(StickAxis.PITCH)
                            }
                            RcChannelValue.Channel3.value -> {
                                if (!viewModel.isInRange(param)) unboundChannels.add(StickAxis.THROTTLE)
                            }
                            RcChannelValue.Channel4.value -> {
                                if (!viewModel.isInRange(param)) unboundChannels.add(StickAxis.YAW)
                            }
                        }
                    }
                }
                viewModel.pendingList = unboundChannels
                // True only when no axis was collected, for example when all four channel entries
                // pass isInRange.
                callback(unboundChannels.isEmpty())
            }
}
