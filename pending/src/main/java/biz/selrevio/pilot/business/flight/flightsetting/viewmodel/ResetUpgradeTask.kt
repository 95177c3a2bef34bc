/*
 * Marks the ESC service paused and cancels its MAVLink client's job, skipping absent objects.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

internal class ResetUpgradeTask(private val model: FlightControlSettingViewModel) {

	operator fun invoke() {
		model.escService?.apply {
			isPaused = true
			mavlinkClient?.cancelJob()
		}
	}
}
