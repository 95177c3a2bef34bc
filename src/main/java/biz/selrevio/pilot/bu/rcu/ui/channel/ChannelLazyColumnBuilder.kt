/*
 * Fills a lazy list with one row per ChannelInfo, reading the channel list, air-plane mode,
 * selected mode channel and live channel values from State holders. Each row's reverse toggle runs
 * a ChannelReverseAction on the view model and reports the outcome through the view model's
 * analytics reporter. Row clicks only write MutableState fields: either the channel-type flag and
 * the edited channel, or the stroke-info flag and the edited ChannelInfo.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.bu.rcu.model.ChannelInfo
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ChannelReverseAction
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ChannelViewModel
import biz.selrevio.protocol.bu.rcu.AirPlaneMode
import biz.selrevio.protocol.bu.rcu.RCChannel
import org.slf4j.helpers.m

/**
 * The State parameters are read through .value each time the builder runs, so the rows reflect
 * whatever the holders contain at that moment. The MutableState parameters are only ever written
 * here.
 */
class ChannelLazyColumnBuilder(
    private val channelInfoList: State<List<ChannelInfo>>,
    private val airPlaneMode: State<AirPlaneMode>,
    private val airPlaneModelChannel: State<RCChannel>,
    private val channelValue: State<Map<RCChannel, Int?>>,
    private val viewModel: ChannelViewModel,
    private val showChannelTypeDialog: MutableState<Boolean>,
    private val editChannel: MutableState<RCChannel>,
    private val showStrokeInfoDialog: MutableState<Boolean>,
    private val editStrokeInfo: MutableState<ChannelInfo?>,
) : (LazyListScope) -> Unit {
    /**
     * For each item, the row number is the enum ordinal plus one, so the first RCChannel constant
     * shows 1. The air-plane marker is true only when the mode is not OFF and the item's channel
     * equals the selected one. The channel value is null when the map has no entry for that
     * channel.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(
            items = channelInfoList.value
        ) { item ->
            m(
                modifier = Modifier.fillMaxWidth(),
                channelNumber = item.channel.ordinal + 1,
                channelName = "${item.name}",
                isAirPlaneModel = airPlaneMode.value != AirPlaneMode.OFF && airPlaneModelChannel.value == item.channel,
                channelValue = channelValue.value[item.channel], // 从底层数据源获取实时通道值
                min = item.min,
                max = item.max,
                reverse = item.reverse,
                onValueChange = { reverse ->
                    val isReverse = reverse
                    val channel = item.channel
                    val reporter = viewModel.analyticsEventReporter
                    val eventType = RCEvent.EventType.CHANNEL_REVERSE_SET
                    val value = "CHANNEL_" + channel.name + "=" + isReverse
                    val action: () -> Unit = ChannelReverseAction(viewModel, channel, isReverse)
                    // 执行设置并上报结果，失败时上报异常信息
                    try {
                        // The action runs before anything is reported, so a success event is sent
                        // only after ChannelReverseAction returns without throwing.
                        action()
                        // This report also sits inside the try, so an exception thrown while
                        // reporting success is caught and reported again as a SETTING_FAILED
                        // event.
                        reporter.report(
                            RCEvent.AnalyticsEvent(
                                result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                                params = mapOf(
                                    "channel" to channel.toString(),
                                    "reverse" to isReverse.toString()
                                )
                            ),
                            eventType.value
                        )
                    } catch (e: Exception) {
                        // Any Exception from the action is reported under SETTING_FAILED rather
                        // than CHANNEL_REVERSE_SET. For a channel named X with reverse true,
                        // targetValue is "CHANNEL_X=true", and errorCode is the exception's simple
                        // class name, such as IllegalStateException. errorMsg is null when the
                        // exception has no message, and Errors that are not Exceptions are not
                        // caught.
                        reporter.report(
                            RCEvent.AnalyticsEvent(
                                result = RCEvent.AnalyticsEvent.Result.FAIL,
                                params = mapOf(
                                    "settingType" to "channel_reverse",
                                    "targetValue" to value,
                                    "errorCode" to e.javaClass.simpleName,
                                    "errorMsg" to e.message
                                )
                            ),
                            RCEvent.EventType.SETTING_FAILED.value
                        )
                    }
                },
                onChannelClick = { // 点击数字显示对话框 修改通道
                    showChannelTypeDialog.value = true
                    editChannel.value = item.channel
                },
                onInfoButtonClick = {
                    //  显示通道行程设置对话框
                    showStrokeInfoDialog.value = true
                    editStrokeInfo.value = item
                }
            )
        }
    }
}
