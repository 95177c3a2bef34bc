/*
 * A callable that sends the chosen RC channel to the service, if one is bound, and always mirrors
 * it into the view model's channel state.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.RCChannel

internal class ChannelSelectAction(
    private val viewModel: SystemSettingViewModel,
    private val channel: RCChannel
) : () -> Unit {
    override fun invoke() {
        viewModel.rcuServiceController?.service?.setRcChannel(channel)
        viewModel.mutableRcChannel.value = channel
    }
}
