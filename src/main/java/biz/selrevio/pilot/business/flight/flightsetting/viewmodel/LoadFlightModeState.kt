/*
 * Publishes the controller's flight-mode channel into modeFlow, skipping the update when the
 * controller or channel is null.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun FlightModeViewModel.loadFlightModeState() {

    parameterController?.let { controller ->

        controller.getFlightModeChannel()?.let { channel ->

            modeFlow.update { channel }

        }

    }

}
