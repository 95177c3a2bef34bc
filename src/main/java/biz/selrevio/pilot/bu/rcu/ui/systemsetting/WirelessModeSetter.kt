/*
 * Applies a wireless mode by running SetWirelessModeAction with the raw index, then reports the
 * outcome. On success it reports WIRELESS_MODE_SET with the mode's name. On an Exception it
 * reports SETTING_FAILED with the target value and the exception's class and message.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SetWirelessModeAction
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel
import biz.selrevio.protocol.bu.rcu.WirelessMode
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class WirelessModeSetter(
    private val viewModel: SystemSettingViewModel,
) : Lambda<Unit>(1), Function1<Int, Unit> {

    override fun invoke(modeIndex: Int) {
        val handle = viewModel.eventReportHandle
        val eventType = RCEvent.EventType.WIRELESS_MODE_SET
        // Textual form for failure reports; index 2 gives "mode_2".
        val targetValue = "mode_$modeIndex"
        val action: () -> Unit = SetWirelessModeAction(modeIndex, viewModel)
        try {
            action()
            // The name is found by ordinal. An index matching no WirelessMode entry, such as 99,
            // reports MODE_5KM_FPV's name, while the action still receives 99. A throw from
            // reportEvent here is caught like an action failure.
            handle.reportEvent(
                RCEvent.AnalyticsEvent(
                    result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                    params = mapOf("mode" to (WirelessMode.entries.find { it.ordinal == modeIndex } ?: WirelessMode.MODE_5KM_FPV).name),
                ),
                eventType.value,
            )
        } catch (e: Exception) {
            // The failure event carries the raw index form, not a mode name.
            handle.reportEvent(
                RCEvent.AnalyticsEvent(
                    result = RCEvent.AnalyticsEvent.Result.FAIL,
                    params = mapOf(
                        "settingType" to "wireless_mode",
                        "targetValue" to targetValue,
                        "errorCode" to e.javaClass.simpleName,
                        "errorMsg" to e.message,
                    ),
                ),
                RCEvent.EventType.SETTING_FAILED.value,
            )
        }
    }
}
