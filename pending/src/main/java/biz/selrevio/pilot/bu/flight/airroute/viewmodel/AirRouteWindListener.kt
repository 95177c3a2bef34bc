/*
 * Publishes each incoming wind message to the view model's wind state, replacing the previous
 * value.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import mavlink.listeners.WindListener
import messages.Wind

/**
 * Publishes the latest wind data
 */
class AirRouteWindListener(
    private val model: AirRouteViewModel
) : WindListener {

    override fun onWind(wind: Wind) {
        model._windState.value = wind
    }

}
