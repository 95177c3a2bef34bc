/*
 * Advances one RC channel's controlled mode to the next plane mode by ordinal. It sends the whole
 * list to the service, then stores it in the app state flow.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.ChannelControlledMode
import biz.selrevio.protocol.bu.rcu.PlaneMode
import biz.selrevio.protocol.bu.rcu.RCChannel
import kotlinx.coroutines.flow.update

class ChannelModeUpdateAction(
    private val viewModel: ControlChannelViewModel,
    private val channel: RCChannel,
) : () -> Unit {
    override fun invoke() {
        val updatedValue = viewModel.appStateFlow
            .value
            .map { mode ->
                if (channel == mode.a) {
                    ChannelControlledMode(
                        mode.a,
                        PlaneMode.fromOrdinal(mode.b.ordinal + 1),
                    )
                } else mode
            }
        viewModel.rcuServiceController?.service?.setList(updatedValue)
        // This runs even with no controller or service, so the state can change without a device
        // write.
        viewModel.appStateFlow.update { updatedValue }
    }
}
