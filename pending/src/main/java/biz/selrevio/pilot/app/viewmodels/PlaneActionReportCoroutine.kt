/*
 * Reports a plane action event with the flight controller's basic plane info, the action's name
 * and its result.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent.EvenType
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent.PlaneActionParam
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent.PlaneActionType
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

private fun FpvViewModel.reportPlaneAction(planeActionType: PlaneActionType, result: String) {
    // flyControlRepository must be a MavFlyControlRepository at runtime, otherwise this cast
    // throws ClassCastException.
    val mav = flyControlRepository as MavFlyControlRepository
    eventReporter.reportEvent(
        PlaneActionParam(
            planeBasicInfo = mav.planeBasicInfo,
            actionType = planeActionType.actionName,
            actionResult = result
        ), EvenType.PLANE_ACTION.value
    )
}
