/*
 * Reports a SET_FLIGHT_MODE event through eventReportHandler, carrying the plane's basic info, the
 * mode number as a string and the mode's name. flyControlRepository must be a
 * MavFlyControlRepository, or the cast throws ClassCastException.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

/**
 * 发送飞行模式切换消息
 */
internal fun FlightModeViewModel.flightModeSender(modeNumber: Int, mode: FlightMode) {
	eventReportHandler.reportEvent(
		FlyEvent.SetFlightModeParam(
			(flyControlRepository as MavFlyControlRepository).getPlaneBasicInfo(),
			modeNumber.toString(),
			mode.name,
		), FlyEvent.EvenType.SET_FLIGHT_MODE.value
	)
}
