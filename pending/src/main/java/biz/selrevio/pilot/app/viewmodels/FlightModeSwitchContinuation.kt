/*
 * Applies a chosen flight mode through the view model. It may advance the continue index, sends
 * the mode to the command controller, tells the route state machine the mission was interrupted,
 * and reports an analytics event. It then resumes mission state only when the mode is AUTO.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent

/**
 * 切换飞行模式的协程体
 */
class FlightModeSwitchContinuation(
    private val flightMode: FlightModeItem,
    private val model: FpvViewModel
) {
    suspend operator fun invoke() {
        val flightMode1 = flightMode.flightMode
        // Only the four return or landing modes advance the continue index, and this happens
        // before the mode is sent.
        if (flightMode1 == FlightMode.RTL || flightMode1 == FlightMode.LAND || flightMode1 == FlightMode.QRTL || flightMode1 == FlightMode.QLAND) {
            model.updateContinueIndex()
        }
        // With no command controller the send is skipped, but the interruption, report and resume
        // steps still run.
        model.commandController?.setFlightMode(flightMode1)
        model.airRouteStateMachine.onMissionInterrupted(flightMode1)

        model.eventReporter.reportEvent(
            AppEvent.AnalyticsEvent(
                extras = mapOf("mode" to flightMode1.name)
            ),
            AppEvent.EventType.AIRPLANE_MODE_SWITCHING.value
        )

        if (flightMode1 == FlightMode.AUTO) {
            model.resumeMissionState()
        }
    }
}
