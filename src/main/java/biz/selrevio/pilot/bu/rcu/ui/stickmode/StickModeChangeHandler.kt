/*
 * Applies a selected stick mode through StickModeUpdateAction and reports the outcome on the view
 * model's event reporter. On success it sends a STICK_MODE event carrying the mode. On failure it
 * sends a SETTING_FAILED event with the exception's class name and message.
 */
package biz.selrevio.pilot.bu.rcu.ui.stickmode

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.upgrade.rcu.viewmodel.StickModeUpdateAction
import biz.selrevio.pilot.upgrade.rcu.viewmodel.StickModeViewModel
import biz.selrevio.protocol.bu.rcu.StickMode

class StickModeChangeHandler(val viewModel: StickModeViewModel) : Function1<Any?, Unit> {
    override fun invoke(selected: Any?) {
        // A value that is not a StickMode throws here, before the try block, so no failure event
        // is reported for it.
        val mode = selected as StickMode
        val reporter = viewModel.eventReportHandle
        val type = RCEvent.EventType.STICK_MODE
        // Computed before the try so the failure branch can report the intended mode name.
        val targetValue: String = mode.name
        val update: () -> Unit = StickModeUpdateAction(viewModel, mode)
        // Applies the new mode and reports success or failure to analytics
        try {
            update.invoke()
            val eventName = type.value
            val result = RCEvent.AnalyticsEvent.Result.SUCCESS
            val params = mapOf("stickMode" to mode)
            reporter.report(RCEvent.AnalyticsEvent(result = result, properties = params), eventName)
        } catch (e: Exception) {
            val eventName = RCEvent.EventType.SETTING_FAILED.value
            val result = RCEvent.AnalyticsEvent.Result.FAIL
            val params = mapOf(
                "settingType" to "stick_mode",
                "targetValue" to targetValue,
                "errorCode" to e.javaClass.simpleName,
                "errorMsg" to e.message
            )
            reporter.report(RCEvent.AnalyticsEvent(result = result, properties = params), eventName)
        }
    }
}
