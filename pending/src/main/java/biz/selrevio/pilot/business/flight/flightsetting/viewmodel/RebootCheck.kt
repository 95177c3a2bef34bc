/*
 * Asks the command service to reboot, reports the result as a REBOOT plane action ("null" without
 * a service), and reloads firmware only on success.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent

internal class RebootCheck(private val model: FlightControlSettingViewModel) {

	suspend operator fun invoke() {
		val isSuccess = model.commandService?.rebootShutdown()
		model.sendPlaneAction(FlyEvent.PlaneActionType.REBOOT, isSuccess.toString())
		if (isSuccess == true) {
			model.loadFirmwareList()
		}
	}
}
