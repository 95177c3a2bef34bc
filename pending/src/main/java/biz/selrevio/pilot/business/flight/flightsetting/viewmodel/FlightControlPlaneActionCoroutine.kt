/*
 * Sends one plane action event to eventReporter. The event carries the action name, the given
 * state and the repository's basic plane info, and is tagged with the PLANE_ACTION event type
 * value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

private suspend fun FlightControlSettingViewModel.FlightControlPlaneActionCoroutine(
    actionType: FlyEvent.PlaneActionType,
    actionState: String
) {
    eventReporter.reportEvent<FlyEvent.PlaneActionParam>(
        FlyEvent.PlaneActionParam(
            planeBasicInfo = (flyControlRepository as MavFlyControlRepository).planeBasicInfo,
            actionType = actionType.actionName,
            actionState = actionState
        ),
        FlyEvent.EvenType.PLANE_ACTION.value
    )
}
