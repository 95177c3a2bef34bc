/*
 * Moves one button to its next mode and reports the outcome as an analytics event. The next mode
 * is derived from the current mode, and a ButtonModeUpdater applies it. A BUTTON_MODE_SET event is
 * sent only if that call returns normally; if it throws any Exception, the failure is reported as
 * SETTING_FAILED instead.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ButtonModeUpdater
import biz.selrevio.pilot.upgrade.rcu.viewmodel.KeySettingViewModel
import biz.selrevio.protocol.bu.rcu.RCButtonMode
import biz.selrevio.protocol.bu.rcu.RCButtonModeInfo

class ButtonModeCycleAction(
    private val button: RCButtonModeInfo,
    private val viewModel: KeySettingViewModel,
    private val buttonName: String,
) : () -> Unit {
    override fun invoke() {
        // Cycle UNLOCK -> LOCK -> SWITCH -> UNLOCK; FLIGHT cannot be changed.
        val nextMode =
            when (button.mode) {
                RCButtonMode.UNLOCK -> RCButtonMode.LOCK
                RCButtonMode.LOCK -> RCButtonMode.SWITCH
                RCButtonMode.SWITCH -> RCButtonMode.UNLOCK
                // FLIGHT maps to null, so a FLIGHT button is neither updated nor reported.
                RCButtonMode.FLIGHT -> null
            }
        if (nextMode != null) {
            val buttonType = button.buttonType
            val reporter = viewModel.eventReportHandle
            val eventType = RCEvent.EventType.BUTTON_MODE_SET
            // This value appears only in the failure report; for a button in UNLOCK it reads as
            // the button type, then "->", then LOCK.
            val targetValue = "$buttonType->$nextMode"
            val update = ButtonModeUpdater(viewModel, buttonType, nextMode)
            try {
                update.invoke()
                // The success event names the button by its display name, not by its type.
                reporter.reportEvent(
                    RCEvent.AnalyticsEvent(
                        result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                        params =
                            mapOf(
                                "buttonType" to buttonName,
                                "mode" to nextMode,
                            ),
                    ),
                    eventType.value,
                )
            } catch (exception: Exception) {
                // errorMsg may be null, so the map is built as Map<String, Any?> and then cast to
                // the type the event takes.
                reporter.reportEvent(
                    RCEvent.AnalyticsEvent(
                        result = RCEvent.AnalyticsEvent.Result.FAIL,
                        params =
                            mapOf<String, Any?>(
                                "settingType" to "button_mode",
                                "targetValue" to targetValue,
                                "errorCode" to exception.javaClass.simpleName,
                                "errorMsg" to exception.message,
                            ) as Map<String, Any>,
                    ),
                    RCEvent.EventType.SETTING_FAILED.value,
                )
            }
        }
    }
}
