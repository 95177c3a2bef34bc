/*
 * Applies a channel 15 mode index through SetChannel15ModeAction and reports the outcome through
 * the view model's eventReportHandle, either as a CHANNEL15_MODE_SET success event with the mode
 * name or as a SETTING_FAILED event describing the exception.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SetChannel15ModeAction
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel
import kotlin.jvm.internal.Lambda
import app.rcu.decode.Channel15ModeLookup

class ChannelModeAnalyticsAction(
    private val viewModel: SystemSettingViewModel
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        invoke((o as Number).toInt())
        return Unit
    }

    fun invoke(p1: Int) {
        val model = viewModel
        val reporter = model.eventReportHandle
        val type = RCEvent.EventType.CHANNEL15_MODE_SET
        // Built before the try so the failure report can use it; index 2 gives "mode_2".
        val targetValue = "mode_$p1"
        val action: () -> Unit = SetChannel15ModeAction(p1, model)
        try {
            action.invoke()
            val value = type.value
            val result = RCEvent.AnalyticsEvent.Result.SUCCESS
            // This lookup and the success report also sit inside the try, so if either throws
            // after the mode was applied, a failure event is still sent.
            val modeName = Channel15ModeLookup.byOrdinal(p1).name
            val map = mapOf(
                "mode" to modeName,
                "success" to true
            )
            reporter.reportEvent(RCEvent.AnalyticsEvent(result = result, params = map), value)
        } catch (e: Exception) {
            val value = RCEvent.EventType.SETTING_FAILED.value
            val result = RCEvent.AnalyticsEvent.Result.FAIL
            // errorCode carries the exception's simple class name, and errorMsg may be null when
            // the exception has no message.
            val map = mapOf(
                "settingType" to "channel15_mode",
                "targetValue" to targetValue,
                "errorCode" to e.javaClass.simpleName,
                "errorMsg" to e.message
            )
            reporter.reportEvent(RCEvent.AnalyticsEvent(result = result, params = map), value)
        }
    }

}
