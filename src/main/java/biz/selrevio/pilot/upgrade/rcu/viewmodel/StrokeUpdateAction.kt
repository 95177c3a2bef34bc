/*
 * A callable that sends min, middle and max stroke limits for one RC channel to the service, then
 * updates that channel's entries in the app state list.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.RCChannel
import biz.selrevio.protocol.bu.rcu.StrokeInfo

private class StrokeUpdateAction(
    private val channel: RCChannel,
    private val min: Int,
    private val mid: Int,
    private val max: Int,
    private val viewModel: ChannelViewModel
) : () -> Unit {
    override fun invoke() {
        val strokeInfo = StrokeInfo(channel)
        strokeInfo.min = min
        strokeInfo.middle = mid
        strokeInfo.max = max

        viewModel.rcuServiceController?.service?.setStroke(strokeInfo)
        // A new list is assigned, so the flow sees a changed value; only entries for this channel
        // get the new min, mid and max.
        viewModel.appStateFlow.value =
            viewModel.appStateFlow.value.map { value ->
                if (value.channel == channel) {
                    value.copy(min = min, mid = mid, max = max)
                } else {
                    value
                }
            }
    }
}
