/*
 * Applies the choice of one RC channel for a PWM output. If the receiver is connected, it runs
 * UpdatePwmMapLambda for the pair and reports a PWM_CHANNEL_MAP_SET success event with both
 * channels. If that throws, it reports a SETTING_FAILED event with the setting type, target text
 * and error details. If the receiver is not connected, it hands the rcu_receiver_not_connected
 * string to m1_2.x. Afterwards the expanded flag is set to false.
 */
package biz.selrevio.pilot.bu.rcu.ui.receiver

import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.v4_2
import androidx.compose.runtime.x1
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ReceiverSettingViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.UpdatePwmMapLambda
import biz.selrevio.protocol.bu.rcu.PWMChannel
import biz.selrevio.protocol.bu.rcu.PWMMapInfo
import biz.selrevio.protocol.bu.rcu.RCChannel
import com.reebot.unigcs.R

class PwmChannelSelectAction(
    private val viewModel: ReceiverSettingViewModel,
    private val pwmMapInfo: PWMMapInfo,
    private val rcChannel: RCChannel,
    private val context: Context,
    private val receiverConnected: v4_2<Boolean>,
    private val expanded: x1<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val pwmChannel: PWMChannel = pwmMapInfo.pwmChannel
        val rc: RCChannel = rcChannel
        if (receiverConnected.value) {
            val model: ReceiverSettingViewModel = viewModel
            val instance = UpdatePwmMapLambda(pwmChannel, rc, model)
            // This target text is used only in the failure report and joins the two values with an
            // arrow. For example, PWM value 3 and RC value 5 give "3->5".
            val str: String = pwmChannel.value.toString() + "->" + rc.value
            val eventReportHandle: EventReportHandle = model.eventReportHandle
            val eventType: RCEvent.EventType = RCEvent.EventType.PWM_CHANNEL_MAP_SET
            // The success report sits inside the try. An exception thrown by the report itself is
            // therefore also recorded as a SETTING_FAILED event, even though the update already
            // ran.
            try {
                instance.invoke()
                eventReportHandle.reportEvent(
                    RCEvent.AnalyticsEvent(
                        result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                        properties = mapOf(
                            "pwmChannel" to pwmChannel,
                            "rcChannel" to rc
                        )
                    ),
                    eventType.value
                )
            } catch (e: Exception) {
                // This report is outside any try, so an exception thrown here propagates and the
                // assignment of expanded below does not run.
                eventReportHandle.reportEvent(
                    RCEvent.AnalyticsEvent(
                        result = RCEvent.AnalyticsEvent.Result.FAIL,
                        properties = mapOf(
                            "settingType" to "pwm_channel_map",
                            "targetValue" to str,
                            "errorCode" to e.javaClass.simpleName,
                            "errorMsg" to e.message
                        )
                    ),
                    RCEvent.EventType.SETTING_FAILED.value
                )
            }
        } else {
            m1_2.x(context, R.string.rcu_receiver_not_connected, context, 0)
        }
        // This line follows both branches, so expanded ends false whether the update was attempted
        // or the not-connected path was taken.
        expanded.value = false
    }
}
