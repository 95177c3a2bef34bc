/*
 * Sends an arm or disarm command, calls the failure callback on an unforced failure, then reports
 * a quick-locking analytics event whatever the outcome.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent

internal class QuickLockingAction(
    private val viewModel: FpvViewModel,
    private val arm: Boolean,
    private val force: Boolean,
    private val failCallback: (() -> Unit)?
) {
    suspend fun run() {
        // Without a command controller, nothing is sent or reported.
        val commandController = viewModel.commandController ?: return
        val success = commandController.armDisarm(arm, force)
        // Forced commands never trigger the callback.
        if (!success && !force) {
            failCallback?.invoke()
        }
        viewModel.eventReportHandle.reportEvent(
            AppEvent.AnalyticsEvent(
                params = mapOf(
                    "action" to if (arm) "arm" else "disarm"
                )
            ),
            AppEvent.EventType.QUICK_LOCKING.value
        )
    }
}
