/*
 * Applies one protect setting: sends it to the service when one is available, then updates the
 * view model's local settings list to match.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.OOCProtectInfo
import biz.selrevio.protocol.bu.rcu.ProtectType
import biz.selrevio.protocol.bu.rcu.RCChannel

class SetProtectLambda(
    private val channel: RCChannel,
    private val type: ProtectType,
    private val value: Int,
    private val viewModel: ControlProtectViewModel
) : () -> Unit {
    override fun invoke() {
        val protectInfo = OOCProtectInfo(this.channel, this.type, this.value)
        viewModel.rcuServiceController?.service?.setProtectInfo(protectInfo)

        // Every entry for this channel gets the new type and value, and other entries are kept;
        // this runs even if the send above was skipped.
        viewModel.protectSettingsFlow.value = viewModel.protectSettingsFlow.value.map {
            if (it.channel == this.channel) OOCProtectInfo(it.channel, this.type, this.value)
            else it
        }
    }
}
