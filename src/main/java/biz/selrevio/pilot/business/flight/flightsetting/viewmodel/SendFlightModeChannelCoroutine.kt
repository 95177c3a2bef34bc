package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import messages.FlightModeChannel

private suspend fun FlightModeViewModel.sendFlightModeChannel(flightModelChannel: FlightModeChannel) {
    // Reports the channel by its enum name; flyControlRepository must be a
    // MavFlyControlRepository, or the cast throws.
    eventReportHandler.reportEvent(
        FlyEvent.SetFlightModeChannelParam(
            (flyControlRepository as MavFlyControlRepository).getPlaneBasicInfo(),
            flightModelChannel.name,
        ),
        FlyEvent.EvenType.SET_FLIGHT_MODE_CHANNEL.value
    )
}

/**
 * The launch block FlightModeSelectHandler starts for a chosen channel: reports it. The third argument is the
 * compiled form's continuation slot and is not used.
 */
internal fun SendFlightModeChannelCoroutine(
    model: FlightModeViewModel,
    flightModelChannel: FlightModeChannel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { model.sendFlightModeChannel(flightModelChannel) }
