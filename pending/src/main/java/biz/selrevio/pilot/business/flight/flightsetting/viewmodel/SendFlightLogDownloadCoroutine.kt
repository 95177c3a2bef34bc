/*
 * Reports a flight log download event carrying the aircraft's basic info, the number of logs and
 * their joined names.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.bu.flight.flightsetting.model.FlightLogItem
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

suspend fun sendFlightLogDownloadCoroutine(model: FlightLogViewModel, logs: List<FlightLogItem>) {
    // The repository must be a MavFlyControlRepository or the cast throws; three logs give the
    // count "3" and three comma-separated extracted names.
    model.eventReportHandler.reportEvent(
        FlyEvent.FlightLogDownloadParam(
            (model.flyControlRepository as MavFlyControlRepository).getPlaneBasicInfo(),
            logs.size.toString(),
            logs.joinToString(",", transform = ParamNameExtractor.INSTANCE)
        ),
        FlyEvent.EvenType.FLIGHT_LOG_DOWNLOAD.value
    )
}
