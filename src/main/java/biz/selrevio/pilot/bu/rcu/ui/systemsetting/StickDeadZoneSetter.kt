/*
 * Applies a stick dead-zone value by running SystemSettingZoneAction with the view model, then
 * reports the outcome to eventReportHandle. Success sends STICK_DEADZONE_SET with the value.
 * Failure sends SETTING_FAILED naming the setting, the target value, and the exception's class and
 * message. Only Exception subclasses are caught, so Errors reach the caller.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingZoneAction
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class StickDeadZoneSetter(
    private val viewModel: SystemSettingViewModel,
) : Lambda<Unit>(1), Function1<Int, Unit> {

    override fun invoke(deadZone: Int) {
        val handle = viewModel.eventReportHandle
        val eventType = RCEvent.EventType.STICK_DEADZONE_SET
        // Built before the try so the failure event can carry it; a value of 15 becomes "15".
        val targetValue = deadZone.toString()
        val action: () -> Unit = SystemSettingZoneAction(viewModel, deadZone)
        try {
            action()
            // This report is inside the try, so an exception thrown by reportEvent itself also
            // ends in a SETTING_FAILED report, even after the action succeeded.
            handle.reportEvent(
                RCEvent.AnalyticsEvent(
                    result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                    params = mapOf("deadZone" to deadZone),
                ),
                eventType.value,
            )
        } catch (e: Exception) {
            // errorMsg may be null, since e.message is nullable.
            handle.reportEvent(
                RCEvent.AnalyticsEvent(
                    result = RCEvent.AnalyticsEvent.Result.FAIL,
                    params = mapOf(
                        "settingType" to "stick_deadzone",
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
