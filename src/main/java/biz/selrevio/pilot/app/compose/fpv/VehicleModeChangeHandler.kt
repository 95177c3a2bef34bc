package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode

/** Shows the flight mode selection dialog when the vehicle mode changes. */
private class VehicleModeChangeHandler(
    private val vehicleMode: androidx.compose.runtime.MutableState<FlightMode>,
    private val showFlightModeDialog: androidx.compose.runtime.MutableState<Boolean>,
) : (FlightMode) -> Unit {
    override fun invoke(mode: FlightMode) {
        // The mode is stored before the dialog opens, so the dialog sees the new mode.
        vehicleMode.value = mode
        showFlightModeDialog.value = true
    }
}
