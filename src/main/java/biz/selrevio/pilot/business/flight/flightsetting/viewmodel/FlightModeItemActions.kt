package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode

/*
 * Written for the rebuild: the view-model calls FlightModeItemClick makes for a picked mode. The bodies are the
 * first commit's NotifyFlightModeChangedCoroutine (write the slot, then refresh its list item), flightModeSender
 * (report the change) and UpdateFlightModeItemContinuation.
 */

/** Writes [mode] into slot [modeNumber] and, once written, refreshes that slot's list item. */
suspend fun FlightModeViewModel.sendFlightMode(modeNumber: Int, mode: FlightMode) =
    NotifyFlightModeChangedCoroutine(this, modeNumber, mode).invoke()

/** Reports the change of slot [modeNumber] to [mode]. */
fun FlightModeViewModel.notifyFlightModeChanged(modeNumber: Int, mode: FlightMode) = flightModeSender(modeNumber, mode)

internal suspend fun FlightModeViewModel.updateFlightModeItem(modeNumber: Int) =
    UpdateFlightModeItemContinuation(this, modeNumber).invoke()
