/*
 * Each invoke returns a new TelemetryTask, and throws instead when flyController has no session.
 */
package biz.selrevio.core.flycontrol.controller

import task.TelemetryTask

class TelemetryTaskProvider(private val flyController: FlyController) : () -> TelemetryTask {
    override fun invoke(): TelemetryTask {
        // Requires an active session.
        flyController.session!!
        return TelemetryTask()
    }
}
