/*
 * No-argument click callback that forwards the vehicle mode current at the time of the click to
 * flightModeClicked.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.runtime.State
import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode
import kotlin.jvm.internal.Lambda

class FlightModeClickAction(
    private val flightModeClicked: (FlightMode) -> Unit,
    private val vehicleMode: State<FlightMode>,
) : Lambda<Unit>(0), () -> Unit {

    fun clickFlightMode() {
        // The state is read on every click, not when this object is built.
        flightModeClicked(vehicleMode.value)
    }

    override fun invoke() {
        clickFlightMode()
    }

}
