/*
 * Runs when a mapping entry is tapped. It closes the dialog, applies the channel-to-entity mapping
 * through ChannelMapUpdate and then reports exactly one analytics event. A successful pass reports
 * CHANNEL_MAP_SET with the channel and the entity's display name. Any exception thrown inside the
 * try block reports SETTING_FAILED instead.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.bu.rcu.model.RcuChannel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ChannelMapUpdate
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ChannelViewModel
import biz.selrevio.protocol.bu.rcu.RCChannel
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity

/**
 * Click handler of a mapping card: hides the dialog, maps [channel] to the entity of [item]
 * and reports the result as an analytics event.
 */
class ChannelMapClickAction(
    private val onDismiss: () -> Unit,
    private val viewModel: ChannelViewModel,
    private val channel: RCChannel,
    private val item: Pair<String, RCPhysicsEntity>,
) : () -> Unit {

    override fun invoke() {
        // Dismissal comes first, so the dialog closes even when the update below throws.
        onDismiss()
        val mappedEntity = item.second
        val reporter = viewModel.eventReporter
        val type = RCEvent.EventType.CHANNEL_MAP_SET
        // Built before the try so that the catch branch can use it. For a channel named A, it
        // reads CHANNEL_A-> followed by the string form of the entity.
        val targetValue = "CHANNEL_" + channel.name + "->" + mappedEntity
        val update: () -> Unit = ChannelMapUpdate(viewModel, channel, mappedEntity)
        try {
            // The name lookup and the success report are also inside the try, so an exception from
            // either of them also leads to the failure event.
            update()
            val value = type.value
            val result = RCEvent.AnalyticsEvent.Result.SUCCESS
            val channelName = RcuChannel.getChannelName(viewModel.deviceType.value, mappedEntity)
            val params = mapOf("channel" to channel, "entity" to channelName)
            reporter.report(RCEvent.AnalyticsEvent(result = result, params = params), value)
        } catch (e: Exception) {
            val value = RCEvent.EventType.SETTING_FAILED.value
            val result = RCEvent.AnalyticsEvent.Result.FAIL
            val params = mapOf(
                "settingType" to "channel_map",
                "targetValue" to targetValue,
                "errorCode" to e.javaClass.simpleName,
                "errorMsg" to e.message,
            )
            reporter.report(RCEvent.AnalyticsEvent(result = result, params = params), value)
        }
    }
}
