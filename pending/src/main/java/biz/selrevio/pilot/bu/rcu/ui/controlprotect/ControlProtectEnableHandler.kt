/*
 * Returns a callback that runs ControlProtectSetAction for the new switch state and then sends one
 * analytics event, whose type and params depend on whether that call threw.
 */
package biz.selrevio.pilot.bu.rcu.ui.controlprotect

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ControlProtectSetAction
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ControlProtectViewModel

// Applies the enable switch and reports success or failure to analytics.
internal fun controlProtectEnableHandler(
    viewModel: ControlProtectViewModel
): (Boolean) -> Unit = { enabled ->
    val reporter = viewModel.analyticsReporter
    val type = RCEvent.EventType.CONTROL_PROTECT_SET
    val targetValue = if (enabled) "enabled=true" else "enabled=false"
    val action: () -> Unit = ControlProtectSetAction(viewModel, enabled)
    try {
        // Any Exception thrown here skips the success report and goes to the catch, so only one
        // event is sent per toggle.
        action()
        val value = type.value
        // The success event carries the raw Boolean, while the failure event uses the string
        // targetValue, e.g. "enabled=false".
        reporter.report(
            RCEvent.AnalyticsEvent(
                result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                params = mapOf("enabled" to enabled)
            ),
            value
        )
    } catch (e: Exception) {
        // Failures are reported under SETTING_FAILED, so the CONTROL_PROTECT_SET type above is
        // only used on success; errorMsg may be null.
        val value = RCEvent.EventType.SETTING_FAILED.value
        reporter.report(
            RCEvent.AnalyticsEvent(
                result = RCEvent.AnalyticsEvent.Result.FAIL,
                params = mapOf(
                    "settingType" to "control_protect_enable",
                    "targetValue" to targetValue,
                    "errorCode" to e.javaClass.simpleName,
                    "errorMsg" to e.message
                )
            ),
            value
        )
    }
}
