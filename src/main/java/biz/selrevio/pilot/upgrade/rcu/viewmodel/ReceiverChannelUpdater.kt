/*
 * A callable that maps an ordinal to a receiver channel, sends it to any connected RCU service and
 * publishes it as state.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.ReceiverChannel
import kotlinx.coroutines.flow.update

class ReceiverChannelUpdater(
    private val channel: Int,
    private val viewModel: SystemSettingViewModel
) : () -> Unit {
    override operator fun invoke() {
        update()
    }

    private fun update() {
        val r = ReceiverChannel.byOrdinal(channel)
        viewModel.rcuServiceController?.service?.setReceiverChannel(r)
        viewModel._receiverChannel.update { r }
    }
}
